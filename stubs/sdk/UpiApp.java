// Stand-in for the PhonePe intent SDK's UPI app entry (not served), named by CustomDialogs/UpiAppLaunchListener.
package sdk;

import org.json.JSONObject;

import core.Engine;

public final class UpiApp {

    private final JSONObject fields;
    private final Engine objectFactory;

    public UpiApp(JSONObject fields, Engine objectFactory) {
        this.fields = fields;
        this.objectFactory = objectFactory;
    }

    public Object get(String key) {
        return JsonHelper.get(fields, key);
    }

    public String getPackageName() {
        return (String) get("packageName");
    }

    public Engine getObjectFactory() {
        return objectFactory;
    }
}
