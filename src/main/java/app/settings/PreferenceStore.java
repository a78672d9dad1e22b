/*
 * Three untyped fields hold whatever each constructor supplies, so the class serves unrelated
 * roles: a SharedPreferences wrapper for an SDK instance, a Lottie value holder that fills frame
 * info, and plain carriers of JSON request data or an entry key and value. Each method casts the
 * fields back to the type its role needs, so calling one on a store built for another role fails
 * with ClassCastException.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import data.Entry;
import instance.InstanceMeta;
import network.RequestMeta;
import com.airbnb.lottie.value.LottieFrameInfo;

import org.json.JSONObject;

public class PreferenceStore {
    public Object context;
    public Object instanceMeta;
    public Object prefs;

    public PreferenceStore(Object context, Object instanceMeta, Object prefs) {
        this.context = context;
        this.instanceMeta = instanceMeta;
        this.prefs = prefs;
    }

    public PreferenceStore(Context context, InstanceMeta instanceMeta) {
        this.context = context;
        this.instanceMeta = instanceMeta;
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from prefKey, so each SDK instance
        // gets its own preference file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefKey((InstanceMeta) this.instanceMeta), 0);
        this.prefs = sharedPreferences;
    }

    public String prefKey(InstanceMeta meta) {
        // For example, a non-default instance with ID "abc" gives "pref_moe_abc".
        return meta.isDefaultInstance ? "pref_moe" : "pref_moe_" + meta.instanceId;
    }

    public Object getValue(float startFrame, float endFrame, Object startValue, Object endValue,
                           float linearProgress, float interpolatedProgress, float overallProgress) {
        // Works only for a store built with the single-value constructor; the shared frame info is
        // overwritten on each call and the same stored value is returned whatever the progress.
        LottieFrameInfo frameInfo = (LottieFrameInfo) this.context;
        frameInfo.set(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress);
        return this.prefs;
    }

    public PreferenceStore(Object value) {
        this.context = new LottieFrameInfo<>();
        this.prefs = null;
        this.prefs = value;
    }

    public PreferenceStore(JSONObject deviceInfo, RequestMeta requestMeta, JSONObject queryParams) {
        this.context = deviceInfo;
        this.instanceMeta = requestMeta;
        this.prefs = queryParams;
    }

    public PreferenceStore(Entry entry, String key, String value) {
        this.context = entry;
        this.instanceMeta = key;
        this.prefs = value;
    }

    public String getString2(String key, String defValue) {
        return ((SharedPreferences) this.prefs).getString(key, defValue);
    }

    public int getInt2(String key, int defValue) {
        return ((SharedPreferences) this.prefs).getInt(key, defValue);
    }

    public long getLong2(String key, long defValue) {
        return ((SharedPreferences) this.prefs).getLong(key, defValue);
    }

    public boolean getBoolean2(String key, boolean defValue) {
        return ((SharedPreferences) this.prefs).getBoolean(key, defValue);
    }

    /**
     * apply() updates memory at once and writes to disk asynchronously, so no write failure is
     * reported to the caller.
     */
    public void putString2(String key, String value) {
        ((SharedPreferences) this.prefs).edit().putString(key, value).apply();
    }

    public void putInt2(String key, int value) {
        ((SharedPreferences) this.prefs).edit().putInt(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        ((SharedPreferences) this.prefs).edit().putBoolean(key, value).apply();
    }

    public void remove2(String key) {
        ((SharedPreferences) this.prefs).edit().remove(key).apply();
    }
}
