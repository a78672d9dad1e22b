// Stand-in for the Facebook SDK's attribution identifiers (re-homed as attribution.AttributionIdProvider; no advertising id on this host), named by app/startup/MultiTaskRunnable.
package attribution;

import android.content.Context;

public final class AttributionIdProvider {

    public final String androidAdvertiserId;

    private AttributionIdProvider(String androidAdvertiserId) {
        this.androidAdvertiserId = androidAdvertiserId;
    }

    /**
     * Ignores the context and always gives a null advertiser id, unlike the Facebook SDK, which
     * reads it from Google Play services when it can.
     */
    public static AttributionIdProvider fromContext(Context context) {
        return new AttributionIdProvider(null);
    }
}
