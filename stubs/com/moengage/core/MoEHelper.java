// Stand-in for the MoEngage SDK's MoEHelper (a user-engagement and analytics service that is not rebuilt here): it
// keeps the signed-in user's attributes until logout and writes each event and attribute to the Android log; its
// app-background listeners hear when every screen of the app has gone out of view.
package com.moengage.core;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.moengage.core.listeners.AppBackgroundListener;
import com.moengage.core.model.AppBackgroundData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MoEHelper {

    private static final String TAG = "MoEHelper";
    private static MoEHelper instance;

    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private final Set<AppBackgroundListener> appBackgroundListeners = new LinkedHashSet<>();
    private Context appContext;
    private boolean watchingBackground;

    private MoEHelper() {
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        if (instance.appContext == null && context != null) {
            instance.appContext = context.getApplicationContext();
        }
        return instance;
    }

    /** The SDK instance an earlier getInstance made, or null when the SDK has not been set up yet. */
    public static synchronized MoEHelper getDefaultInstance() {
        return instance;
    }

    public void addAppBackgroundListener(AppBackgroundListener listener) {
        synchronized (appBackgroundListeners) {
            appBackgroundListeners.add(listener);
            // No listener is called while no context has reached getInstance, and the app counts
            // as backgrounded only on TRIM_MEMORY_UI_HIDDEN; the real SDK follows the app's
            // activity lifecycle instead.
            if (!watchingBackground && appContext != null) {
                watchingBackground = true;
                appContext.registerComponentCallbacks(new ComponentCallbacks2() {
                    @Override
                    public void onTrimMemory(int level) {
                        if (level == TRIM_MEMORY_UI_HIDDEN) {
                            onAppBackground();
                        }
                    }

                    @Override
                    public void onConfigurationChanged(Configuration newConfig) {
                    }

                    @Override
                    public void onLowMemory() {
                    }
                });
            }
        }
    }

    private void onAppBackground() {
        List<AppBackgroundListener> listeners;
        synchronized (appBackgroundListeners) {
            listeners = new ArrayList<>(appBackgroundListeners);
        }
        for (AppBackgroundListener listener : listeners) {
            listener.onAppBackground(appContext, new AppBackgroundData());
        }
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
