/*
 * Declares no methods; types implement it only so they can be treated as hooks.
 */
package components;

public interface ComponentHook {
}
