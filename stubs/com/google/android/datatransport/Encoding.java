// Stand-in for Google's datatransport Encoding (transport-runtime, bundled into the app by R8, not on the class path): a named payload encoding.
package com.google.android.datatransport;

public final class Encoding {

    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
