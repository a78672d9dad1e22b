/*
 * Holds three static helpers. One colors a TextView from a string read through Prefs, one maps a
 * small int to a data-center label, and one sorts integer codes into two groups.
 */
package com.app.EdugorillaTest1.Adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

public final class ViewColorUtils {

    /**
     * The stored string must be a format Color.parseColor accepts, such as "#RRGGBB" or
     * "#AARRGGBB". Other text makes parseColor throw IllegalArgumentException.
     */
    public static void applyTextColor(String prefKey, TextView textView) {
        textView.setTextColor(Color.parseColor(Prefs.getString(prefKey, "")));
    }

    public static String dataCenterName(int dataValue) {
        // For example, 2 gives "DATA_CENTER_2", while 0 or 4 give the text "null", which is a real
        // string and not a null reference.
        return dataValue == 1 ? "DATA_CENTER_1" : (dataValue == 2 ? "DATA_CENTER_2" : (dataValue == 3 ? "DATA_CENTER_3" : "null"));
    }

    public static boolean isHighlightedCode(int code) {
        // Returns true only for 18 to 25 and 44 to 48, and false for 1 to 17 and 26 to 43. For
        // instance, 20 gives true and 30 gives false.
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return false;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return true;
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
                return false;
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                return true;
            default:
                // Codes below 1 or above 48 reach this line, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
