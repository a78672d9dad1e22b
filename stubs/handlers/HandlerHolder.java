// Stand-in for the bundled SDK's holder of a handler (not in the first commit, named by handlers/HandlerFactory.kt):
// it keeps the handler, its callback and whether its messages are async.
package handlers;

import android.os.Handler;

public final class HandlerHolder {

    public final Handler handler;
    public final Handler.Callback callback;
    public final boolean async;

    public HandlerHolder(Handler handler, Handler.Callback callback, boolean async) {
        this.handler = handler;
        this.callback = callback;
        this.async = async;
    }
}
