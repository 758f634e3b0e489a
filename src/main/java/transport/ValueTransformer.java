/*
 * Turns one value into another in a single call, so a lambda can serve as one.
 */
package transport;

public interface ValueTransformer {
    Object apply(Object value);
}
