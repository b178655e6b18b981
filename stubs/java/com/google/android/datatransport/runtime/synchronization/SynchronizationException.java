/*
 * Stand-in for the Firebase transport runtime's exception (the library is not served here): a
 * runtime exception with a message and its cause.
 */
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
