// Stand-in for the Facebook SDK's Graph API event builder (re-homed as app.events.EventPublisher), named by app/startup/MultiTaskRunnable.
package app.events;

import android.content.Context;

import attribution.AttributionIdProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPublisher {

    public static final EventPublisher INSTANCE = new EventPublisher();

    public enum EventType {
        MOBILE_INSTALL_EVENT
    }

    /**
     * Fills only these fields in this stub; the SDK's version also adds attribution, ad tracking
     * and device info.
     */
    public static JSONObject buildEvent(EventType type, AttributionIdProvider ids, String anonymousId, boolean limitEventUsage, Context context) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("event", type == EventType.MOBILE_INSTALL_EVENT ? "MOBILE_APP_INSTALL" : type.name());
        event.put("anon_id", anonymousId);
        event.put("application_tracking_enabled", !limitEventUsage);
        if (ids.androidAdvertiserId != null) {
            event.put("advertiser_id", ids.androidAdvertiserId);
        }
        event.put("application_package_name", context.getPackageName());
        return event;
    }
}
