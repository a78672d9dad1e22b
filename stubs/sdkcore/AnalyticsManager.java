// Stand-in for the PhonePe intent SDK's analytics manager (re-homed as sdkcore.AnalyticsManager; events stay on the device), named by Fragments/ChangeObserver.
package sdkcore;

import java.util.ArrayList;
import java.util.List;

import sdkdata.AnalyticsEvent;

public class AnalyticsManager {

    private final List<AnalyticsEvent> sent = new ArrayList<>();

    public AnalyticsEvent createEvent(String name) {
        return new AnalyticsEvent(name);
    }

    public void send(AnalyticsEvent event) {
        sent.add(event);
    }
}
