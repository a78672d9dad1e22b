// Stand-in for the PhonePe intent SDK's SharedPreferences wrapper (not served), named by CustomDialogs/UpiAppLaunchListener.
package storage;

import android.content.SharedPreferences;

public class KeyValueStore {

    protected SharedPreferences preferences;

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
