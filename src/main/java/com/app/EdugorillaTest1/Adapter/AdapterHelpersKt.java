/*
 * Static adapter helpers: writing a collection's size into a builder, a conditional null-parameter
 * check, and setting a text colour from a colour resource.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterHelpersKt {
    public static String sizeToString(java.util.Collection sizedCollection, StringBuilder sb) {
        sb.append(sizedCollection.size());
        return sb.toString();
    }

    /**
     * Does nothing for any nonzero i; for zero it hands null to Intrinsics.checkNotNullParameter,
     * which throws a NullPointerException naming str as the parameter.
     */
    public static void requireNonNullParam(int i, String str) {
        if (i != 0) {
            return;
        }
        Intrinsics.checkNotNullParameter(null, str);
    }

    /**
     * i must be a colour resource id; the resolved colour value, not the id, goes to the TextView.
     */
    public static void setTextColorFromRes(Context context, int i, TextView textView) {
        textView.setTextColor(context.getResources().getColor(i));
    }
}
