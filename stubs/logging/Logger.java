// Stand-in for the MoEngage SDK's logger (re-homed as logging.Logger), named by app/fragment/strict/DispatchRunnable and app/startup/ContextTask.
package logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class Logger {

    public static final Logger logger = new Logger();

    public void log(int level, Throwable error, Function0<String> message) {
        int priority = level == 1 ? Log.ERROR : level == 2 ? Log.WARN : level == 3 ? Log.INFO : Log.DEBUG;
        Log.println(priority, "Logger", message.invoke() + (error == null ? "" : "\n" + Log.getStackTraceString(error)));
    }

    /**
     * Ignores mask; Kotlin's default-argument helpers would substitute defaults for masked
     * arguments.
     */
    public static void logDefault(Logger logger, int level, Throwable error, Function0<String> message, int mask) {
        logger.log(level, error, message);
    }
}
