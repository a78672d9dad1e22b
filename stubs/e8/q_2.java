// Stand-in for the Facebook SDK's app-events settings callback (an anonymous class, obfuscated e8.q_2), named by Views/AnalyticsConsentListener.
package e8;

public final class q_2 implements Runnable {

    @Override
    public void run() {
        r.started = true;
    }
}
