/*
 * Declares no methods; it is the argument handed to each LoaderFactory.
 */
package loading;

public interface LoaderRegistry {
}
