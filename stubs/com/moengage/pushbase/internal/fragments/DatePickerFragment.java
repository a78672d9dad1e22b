// Stand-in for the push SDK's DatePickerFragment log-message lambdas (MoEngage pushbase, reached through minified statics by
// storage/database/*Message): each returns the text naming the fragment step it logs.
package com.moengage.pushbase.internal.fragments;

public final class DatePickerFragment {

    public static String d() {
        return "PushBase_DatePickerFragment d() : ";
    }

    public static String e() {
        return "PushBase_DatePickerFragment e() : ";
    }

    public static String f() {
        return "PushBase_DatePickerFragment f() : ";
    }
}
