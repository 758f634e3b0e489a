/*
 * Declares no methods; loader factories return values of this type.
 */
package loading;

public interface Loader {
}
