// Stand-in for Google datatransport's SynchronizationException (obfuscated x9.a_2), named by Views/MultiActionHandler.
package x9;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class a_2 extends SynchronizationException {

    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
