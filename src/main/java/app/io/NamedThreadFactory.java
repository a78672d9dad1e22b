/*
 * Creates plain threads named for one of two executors, with the kind fixed at construction
 * choosing the name; the two shared instances cover both kinds.
 */
package app.io;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory BACKGROUND = new NamedThreadFactory((byte[]) null);
    public static final ThreadFactory UPDATE_LISTENER = new NamedThreadFactory();
    public final int kind;

    public NamedThreadFactory() {
        this.kind = 0;
    }

    // The array only selects this overload; its value is ignored.
    public NamedThreadFactory(byte[] marker) {
        this.kind = 1;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Any nonzero kind gets the background name; only kind 0 gets the update-listener name.
        return this.kind != 0 ? new Thread(runnable, "AssetPackBackgroundExecutor") : new Thread(runnable, "UpdateListenerExecutor");
    }
}
