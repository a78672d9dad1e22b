// Stand-in for the analytics SDK's logger (MoEngage Logger, named by storage/database/InteractionDao):
// writes the lazily built message and the failure to the Android log.
package logger;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class Logger {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public void print(int logLevel, Throwable throwable, Function0 message) {
            Log.println(logLevel == 1 ? Log.ERROR : Log.INFO, "MoEngage", message.invoke() + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
        }
    }
}
