/*
 * Holds the context it was built with and has no methods, so a page given this object finds
 * nothing to call on it.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

/**
 * The "JSInterface" object MainDashboard gives the package-detail page. Which functions the page
 * script calls is not known from the app code, so none are offered.
 */
public class JavaScriptInterface {

    private final Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }
}
