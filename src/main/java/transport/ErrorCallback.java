/*
 * Receives the exception from a failed operation in one call.
 */
package transport;

public interface ErrorCallback {
    void onError(Exception exception);
}
