// Stand-in for the PhonePe intent SDK's analytics event (not served), named by CustomDialogs/UpiAppLaunchListener.
package sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TrackingEvent {

    final String name;
    final Map<String, Object> values = new LinkedHashMap<>();

    TrackingEvent(String name) {
        this.name = name;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
