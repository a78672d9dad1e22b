/*
 * Parses the colour string saved under a Prefs key and sets it as the view's background tint.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Tints views with the app colours stored in Prefs.
 */
public class AppColorHelper {

    public static void applyBackgroundTint(String prefKey, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getString(prefKey, ""))));
    }
}
