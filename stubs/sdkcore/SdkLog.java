// Stand-in for the PhonePe intent SDK's logger (re-homed as sdkcore.SdkLog), named by Fragments/ChangeObserver.
package sdkcore;

import android.util.Log;

public final class SdkLog {

    public static Logger logger;

    public static final class Logger {
        private final int minLevel;

        public Logger(int minLevel) {
            this.minLevel = minLevel;
        }

        public boolean isEnabled(int level) {
            return level >= minLevel;
        }
    }

    public static void debug(String tag, String message) {
        if (logger != null && logger.isEnabled(1)) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (logger != null && logger.isEnabled(2)) {
            Log.i(tag, message);
        }
    }
}
