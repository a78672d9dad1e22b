// Stand-in for the PhonePe intent SDK's analytics event (re-homed as sdkdata.AnalyticsEvent), named by Fragments/ChangeObserver.
package sdkdata;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsEvent {

    private final String name;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
