/*
 * Adapts a plain Runnable to a Choreographer frame callback, running it on that frame and ignoring
 * the frame timestamp.
 */
package app.startup;

import android.view.Choreographer;

public final class FrameRunnableAdapter implements Choreographer.FrameCallback {
    public final Runnable delegate;

    public FrameRunnableAdapter(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.delegate.run();
    }
}
