// Stand-in for the Facebook SDK's app-events setup (re-homed as analytics.AnalyticsInitializer; analytics is stood in), named by app/startup/MultiTaskRunnable.
package analytics;

import android.content.Context;

public final class AnalyticsInitializer {

    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    public static GraphApiService graphApiService = new GraphApiService();

    public static boolean getLimitEventUsage(Context context) {
        return context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getBoolean("limitEventUsage", false);
    }
}
