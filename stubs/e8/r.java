// Stand-in for the Facebook SDK's app-events manager (obfuscated e8.r; app events stay on the device), named by Views/AnalyticsConsentListener.
package e8;

public final class r {

    public static volatile boolean started;
}
