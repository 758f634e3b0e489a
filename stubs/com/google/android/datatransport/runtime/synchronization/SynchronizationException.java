package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for the Firebase transport runtime's database timeout error.
 */
public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
