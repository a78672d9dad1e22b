// Stand-in for Google's datatransport SynchronizationException (transport-runtime, bundled into the app by R8): a failed wait for the event store.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {

    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
