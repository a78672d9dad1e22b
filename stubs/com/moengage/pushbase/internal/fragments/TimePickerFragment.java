// Stand-in for the push SDK's TimePickerFragment log-message lambdas (MoEngage pushbase, reached through minified statics by
// storage/database/*Message): each returns the text naming the fragment step it logs.
package com.moengage.pushbase.internal.fragments;

public final class TimePickerFragment {

    public static String d() {
        return "PushBase_TimePickerFragment d() : ";
    }

    public static String e() {
        return "PushBase_TimePickerFragment e() : ";
    }

    public static String f() {
        return "PushBase_TimePickerFragment f() : ";
    }
}
