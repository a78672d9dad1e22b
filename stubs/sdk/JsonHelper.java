// Stand-in for the PhonePe intent SDK's JSON helper (not served), named by CustomDialogs/UpiAppLaunchListener.
package sdk;

import org.json.JSONObject;

public final class JsonHelper {

    public static Object get(JSONObject json, String key) {
        return json.isNull(key) ? null : json.opt(key);
    }
}
