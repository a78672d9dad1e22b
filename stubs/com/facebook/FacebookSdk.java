// Stand-in for the Facebook SDK's settings (Facebook login and app events are services that are not rebuilt here): the
// app id and whether the advertiser id may be collected.
package com.facebook;

public final class FacebookSdk {

    private static volatile String applicationId;
    /**
     * Starts true, in memory only; the real SDK reads the manifest and persists changes.
     */
    private static volatile boolean advertiserIdCollectionEnabled = true;

    private FacebookSdk() {
    }

    public static void setApplicationId(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("applicationId cannot be null or empty");
        }
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIdCollectionEnabled = enabled;
    }

    public static boolean getAdvertiserIDCollectionEnabled() {
        return advertiserIdCollectionEnabled;
    }
}
