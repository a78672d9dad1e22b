/*
 * Unrelated one-line helpers: elliptic-curve field size, provider algorithm registration, dialog
 * window attribute copying, writing three ints, and naming size-mode codes.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.WindowManager;

import java.security.spec.ECParameterSpec;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class MiscUtilsKt {
    /**
     * The field size of the spec's curve, in bits as the security API defines it.
     */
    public static int getCurveFieldSize(ECParameterSpec eCParameterSpec) {
        return eCParameterSpec.getCurve().getField().getFieldSize();
    }

    /**
     * Registers two key-to-value algorithm entries in order, then returns a new empty builder
     * unrelated to the arguments.
     */
    public static StringBuilder registerAlgorithms(ConfigurableProvider configurableProvider, String str, String str2, String str3, String str4) {
        configurableProvider.addAlgorithm(str, str2);
        configurableProvider.addAlgorithm(str3, str4);
        return new StringBuilder();
    }

    /**
     * Copies the dialog window's current attributes into layoutParams, so the caller can change
     * them and apply them back.
     */
    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams layoutParams) {
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
    }

    /**
     * Writes i, i2, i3 in that order.
     */
    public static void writeThreeInts(encoding.IntWriter writer, int i, int i2, int i3) {
        writer.write(i);
        writer.write(i2);
        writer.write(i3);
    }

    /**
     * Example: 2 gives "WRAP_CONTENT", 4 gives "MATCH_PARENT", and an unlisted code such as 0
     * gives the text "null".
     */
    public static String sizeModeName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "MATCH_PARENT" : "MATCH_CONSTRAINT" : "WRAP_CONTENT" : "FIXED";
    }
}
