// Stand-in for the push SDK's LaterDialogFragment log-message lambdas (MoEngage pushbase, reached through minified statics by
// storage/database/*Message): each returns the text naming the fragment step it logs.
package com.moengage.pushbase.internal.fragments;

public final class LaterDialogFragment {

    public static String d() {
        return "PushBase_LaterDialogFragment d() : ";
    }

    public static String e() {
        return "PushBase_LaterDialogFragment e() : ";
    }
}
