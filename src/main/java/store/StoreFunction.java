/*
 * Maps one value to another; EventStore passes it a cursor.
 */
package store;

public interface StoreFunction {
    Object apply(Object value);
}
