// Stand-in for the MoEngage SDK's MoEHelper (a user-engagement and analytics service that is not rebuilt here): it
// keeps the signed-in user's attributes until logout and writes each event and attribute to the Android log.
package com.moengage.core;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MoEHelper {

    private static final String TAG = "MoEHelper";
    private static MoEHelper instance;

    private final Map<String, Object> userAttributes = new LinkedHashMap<>();

    private MoEHelper() {
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public void trackEvent(String eventName, Properties properties) {
        Object user;
        synchronized (userAttributes) {
            user = userAttributes.get("USER_ATTRIBUTE_UNIQUE_ID");
        }
        Log.d(TAG, "event " + eventName + " " + properties + " user=" + user);
    }

    public void setUserAttribute(String name, Object value) {
        synchronized (userAttributes) {
            userAttributes.put(name, value);
        }
        Log.d(TAG, "attribute " + name + "=" + value);
    }

    public void setFullName(String fullName) {
        setUserAttribute("USER_ATTRIBUTE_USER_NAME", fullName);
    }

    public void setFirstName(String firstName) {
        setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", firstName);
    }

    public void setLastName(String lastName) {
        setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", lastName);
    }

    public void setEmail(String email) {
        setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", email);
    }

    public void setNumber(String number) {
        setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", number);
    }

    public void setUniqueId(String uniqueId) {
        setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    public void logoutUser() {
        synchronized (userAttributes) {
            userAttributes.clear();
        }
        Log.d(TAG, "logout");
    }
}
