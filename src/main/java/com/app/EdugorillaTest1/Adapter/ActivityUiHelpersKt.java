/*
 * Small static helpers for activity screens: mapping a numeric state code to a flag, appending an
 * activity's class name to a builder, and colouring a button's text from a stored preference.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;

import com.pixplicity.easyprefs.library.Prefs;

public final class ActivityUiHelpersKt {
    /**
     * Returns true only for 4 and 5, false for 1, 2 and 3; any other code reaches throw null,
     * which throws a NullPointerException. Example: isEnabledState(4) is true, isEnabledState(0)
     * throws.
     */
    public static boolean isEnabledState(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return true;
                        }
                        throw null;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Appends the runtime class's simple name, so a subclass gives its own name, and returns the
     * builder's whole contents, including anything appended earlier.
     */
    public static String appendActivityName(Activity activity, StringBuilder sb) {
        sb.append(activity.getClass().getSimpleName());
        return sb.toString();
    }

    /**
     * The preference under key str must hold a colour string Color.parseColor accepts; an absent
     * key yields the empty default, which is not a valid colour.
     */
    public static void setButtonColor(String str, Button button) {
        button.setTextColor(Color.parseColor(Prefs.getString(str, "")));
    }
}
