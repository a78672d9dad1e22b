// Stand-in for the PhonePe intent SDK's JSON body holder (re-homed as sdkdata.JsonData), named by Fragments/ChangeObserver.
package sdkdata;

import org.json.JSONObject;

public class JsonData {

    private final JSONObject json;

    public JsonData(JSONObject json) {
        this.json = json;
    }

    public Object get(String key) {
        return getOrNull(json, key);
    }

    public static Object getOrNull(JSONObject object, String key) {
        return object == null || object.isNull(key) ? null : object.opt(key);
    }
}
