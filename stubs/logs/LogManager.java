// Stand-in for the analytics SDK's log manager (re-homed as logs.LogManager), named by Fragments/BackgroundTask.
package logs;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class LogManager {

    public static final LogManager instance = new LogManager();

    public void log(int level, Throwable error, Function0<String> message) {
        Log.println(level == 1 ? Log.ERROR : Log.INFO, "LogManager", message.invoke() + "\n" + Log.getStackTraceString(error));
    }
}
