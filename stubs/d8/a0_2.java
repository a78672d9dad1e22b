// Stand-in for the Facebook SDK's settings holder (obfuscated d8.a0_2): its instance, a flag set on consent and its executor, named by Views/AnalyticsConsentListener and Views/MultiActionHandler.
package d8;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class a0_2 {

    public static final a0_2 a = new a0_2();

    public static volatile boolean m;

    public static Executor e() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
