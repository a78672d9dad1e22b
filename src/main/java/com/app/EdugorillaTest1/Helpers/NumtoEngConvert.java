/*
 * Shortens a signed int by dividing by 1000 until it is below 1000, keeping one decimal that is
 * cut down, not rounded.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

import java.util.Locale;

/**
 * Writes a counter in short English form: 950 stays "950", 1500 becomes "1.5K", 2000000 "2M",
 * 3100000000 "3.1B".
 */
public final class NumtoEngConvert {

    private NumtoEngConvert() {
    }

    public static String convert(int number, Context context) {
        // Widened to long first so Integer.MIN_VALUE keeps its magnitude.
        long value = Math.abs((long) number);
        String sign = number < 0 ? "-" : "";
        if (value < 1000) {
            return sign + value;
        }
        String[] units = {"K", "M", "B"};
        double scaled = value;
        int unit = -1;
        while (scaled >= 1000 && unit < units.length - 1) {
            scaled = scaled / 1000;
            unit++;
        }
        // Truncates: 1999 gives 1.999, and floor(19.99)/10 = 1.9, so the result is "1.9K".
        // Locale.ENGLISH keeps the dot that the ".0" check needs.
        String text = String.format(Locale.ENGLISH, "%.1f", Math.floor(scaled * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return sign + text + units[unit];
    }
}
