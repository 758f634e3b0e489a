/*
 * Builds one Loader in a single call, given the registry it belongs to.
 */
package loading;

public interface LoaderFactory {
    Loader create(LoaderRegistry registry);
}
