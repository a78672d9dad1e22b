// Stand-in for the Facebook SDK's app-events logger helpers (re-homed as tracking.AnalyticsTracker), named by app/startup/MultiTaskRunnable.
package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AnalyticsTracker {

    public static final class DeviceInfoSource {
        /**
         * Unlike the Facebook SDK, which caches this ID in memory, this stub rereads preferences
         * each call.
         */
        public static String read(Context context) {
            SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
            String id = preferences.getString("anonymousAppDeviceGUID", null);
            if (id == null) {
                id = "XZ" + UUID.randomUUID();
                preferences.edit().putString("anonymousAppDeviceGUID", id).apply();
            }
            return id;
        }
    }
}
