/*
 * Declares no methods; implementing types are only marked by it.
 */
package platform;

public interface InfoSource {
}
