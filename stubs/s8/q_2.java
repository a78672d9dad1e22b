// Stand-in for the Facebook SDK's app settings manager (obfuscated s8.q_2; settings stay on the device, nothing is fetched), named by Views/AnalyticsConsentListener.
package s8;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class q_2 {

    public static final q_2 a = new q_2();

    public static final Queue<Runnable> e = new ConcurrentLinkedQueue<>();

    public static void c() {
        Runnable callback;
        while ((callback = e.poll()) != null) {
            callback.run();
        }
    }
}
