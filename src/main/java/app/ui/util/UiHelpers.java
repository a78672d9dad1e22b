/*
 * Static helpers for Jetpack Compose and Android views: modifier and brush builders,
 * composer-based resource and string lookups, font, bitmap and navigation-destination factories,
 * binary searches over text paragraphs, packed text-unit values, color interpolation in linear
 * light and Bundle-to-query-string conversion. Several factories take a trailing mask whose bits
 * replace chosen arguments with fixed defaults. Helpers build on each other: evaluateArgb uses
 * srgbToLinear and linearToSrgb, toSp uses packTextUnit, requireSpecified uses isUnspecified, and
 * both stringResource overloads use resources. Shared state is the cached arrowDropDownIcon and
 * the UiHelpers class lock, which every synchronized static method and synchronizedNoOp take.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.e1_2;
import androidx.compose.ui.platform.f1_2;
import androidx.compose.ui.platform.w_2;
import androidx.lifecycle.i1_2;

import bd.p_2;

import bm.v0_2;

import c1.j0;
import c1.l_2;
import c1.m0_2;
import c1.m_2;

import d1.j_2;

import d2.z_2;

import fb.lc_2;

import fl.u_2;

import g1.n_2;

import gm.r;
import gm.x_2;

import io.paperdb.R;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import k2.k_2;

import mb.c1_2;
import mb.d1_2;

import pl.q_2;

import q1.i0;

import x.g0_2;
import x.x0_2;

public class UiHelpers implements c1_2 {
    public static g1.c_2 arrowDropDownIcon;
    public static final r COMPLETING_ALREADY = new r("COMPLETING_ALREADY");
    public static final r COMPLETING_WAITING_CHILDREN = new r("COMPLETING_WAITING_CHILDREN");
    public static final r COMPLETING_RETRY = new r("COMPLETING_RETRY");
    public static final r TOO_LATE_TO_CANCEL = new r("TOO_LATE_TO_CANCEL");
    public static final r SEALED = new r("SEALED");
    public static final v0_2 INACTIVE_STATE = new v0_2(false);
    public static final v0_2 ACTIVE_STATE = new v0_2(true);
    public static final String[] COLUMNS = {"_id", "gtime", "details"};
    /**
     * Shared instance through which the c1_2 method zza is reached; every other member is static.
     */
    public static final UiHelpers INSTANCE = new UiHelpers();

    /**
     * Returns null when fill.e() is false; otherwise a non-null fill.a shader is wrapped in m_2,
     * and only when there is no shader is m0_2 built from p_2.b applied to fill.c.
     */
    public static final l_2 toBrush(c3.c_2 fill) {
        boolean hasFill = fill.e();
        l_2 brush = null;
        if (hasFill) {
            Shader shader = fill.a;
            brush = shader != null ? new m_2(shader) : new m0_2(p_2.b(fill.c), null);
        }
        return brush;
    }

    public static final x0.h_2 onSizeChanged(x0.h_2 modifier, pl.l_2 onSizeChanged) {
        pl.l_2<f1_2, u_2> unusedInspectorInfo = e1_2.a_5;
        pl.l_2<f1_2, u_2> inspectorInfo = e1_2.a_5;
        // The callback and the inspector info read from e1_2.a_5 go into one i0 element, which
        // modifier.O combines with the given modifier.
        return modifier.O(new i0(onSizeChanged, inspectorInfo));
    }

    /**
     * Each composer.e call opens a group that a later composer.L closes, so the two pairs must
     * stay balanced and in this order.
     */
    public static final c0.d_2 rememberForView(l0.g_2 composer) {
        composer.e(-1031410916);
        View view = composer.w(w_2.f_2);
        composer.e(1157296644);
        boolean changed = composer.P(view);
        Object cached = composer.f();
        // A new c0.a_2 is built and stored through H only when P reports the view as changed or
        // the slot still holds the l0.g_2.a_2.b marker; otherwise the object kept in the slot is
        // returned, so one view keeps one instance.
        if (changed || cached == l0.g_2.a_2.b) {
            cached = new c0.a_2(view);
            composer.H(cached);
        }
        composer.L();
        c0.a_2 result = (c0.a_2) cached;
        composer.L();
        return result;
    }

    public static final Resources resources(l0.g_2 composer) {
        // The value read from w_2.a_5 is discarded; the Context read from w_2.b_4 supplies the
        // Resources.
        composer.w(w_2.a_5);
        Resources resources = ((Context) composer.w(w_2.b_4)).getResources();
        return resources;
    }

    /**
     * Mask bit 2 swaps weight for d2.r.g, bit 4 sets style to 0 and bit 8 sets loadingStrategy to
     * 0; for example mask 6 keeps only the given loadingStrategy, while mask 0 passes all three
     * arguments to z_2 unchanged.
     */
    public static d2.h_2 font(int resId, d2.r weight, int style, int loadingStrategy, int mask) {
        d2.r resolvedWeight;
        if ((mask & 2) != 0) {
            d2.r.a_2 weightCompanion = d2.r.b;
            resolvedWeight = d2.r.g;
        } else {
            resolvedWeight = weight;
        }
        int resolvedStyle = (mask & 4) != 0 ? 0 : style;
        int resolvedStrategy = (mask & 8) != 0 ? 0 : loadingStrategy;
        return new z_2(resId, resolvedWeight, resolvedStyle, resolvedStrategy, null);
    }

    /**
     * Mask bit 4 forces config 0, bit 8 forces hasAlpha true and bit 0x10 swaps the color space
     * for d1.d_2.d; for example mask 0x18 keeps the caller's config but always asks for alpha and
     * uses that color space.
     */
    public static c1.w_2 createImageBitmap(int width, int height, int config, boolean hasAlpha, d1.c_2 colorSpace, int mask) {
        if ((mask & 4) != 0) {
            config = 0;
        }
        if ((mask & 8) != 0) {
            hasAlpha = true;
        }
        d1.c_2 resolvedColorSpace;
        if ((mask & 0x10) != 0) {
            d1.d_2 colorSpaces = d1.d_2.a_5;
            resolvedColorSpace = d1.d_2.d;
        } else {
            resolvedColorSpace = colorSpace;
        }
        Bitmap.Config bitmapConfig = a5.a_2.P(config);
        Bitmap bitmap;
        // From API 26 the bitmap comes from c1.h_2.c, which receives the resolved color space;
        // older versions use the Bitmap.Config mapped by a5.a_2.P, take no color space and set
        // alpha afterwards with setHasAlpha.
        if (Build.VERSION.SDK_INT >= 26) {
            bitmap = c1.h_2.c(width, height, config, hasAlpha, resolvedColorSpace);
        } else {
            bitmap = Bitmap.createBitmap((DisplayMetrics) null, width, height, bitmapConfig);
            bitmap.setHasAlpha(hasAlpha);
        }
        return new c1.c_2(bitmap);
    }

    /**
     * Mask bits 2 and 4 replace arguments and deep links with gl.w_2.a. The route, every argument
     * and every deep link are set before the destination is added to builder.i.
     */
    public static void composable(j4.u_2 builder, String route, List arguments, List deepLinks, q_2 content, int mask) {
        if ((mask & 2) != 0) {
            arguments = gl.w_2.a;
        }
        List resolvedDeepLinks = (mask & 4) != 0 ? gl.w_2.a : deepLinks;
        j4.r destination = new k4.d_2.a_2(builder.g.c(k4.d_2.class), content);
        destination.u(route);
        // Each argument passes its a and b fields to destination.d in list order; deep links
        // follow, also in list order.
        for (j4.c_2 argument : (List<j4.c_2>) arguments) {
            destination.d(argument.a, argument.b);
        }
        for (j4.NavDeepLink deepLink : (List<j4.NavDeepLink>) resolvedDeepLinks) {
            destination.addDeepLink(deepLink);
        }
        builder.i.add(destination);
    }

    // Binary search by character index; returns -(insertion point + 1) when not found.
    public static final int findParagraphByIndex(List paragraphInfoList, int index) {
        // Each paragraph covers the half-open character range from b up to but not including c,
        // and the list must be sorted by those ranges without overlap. For example, with ranges 0
        // to 5 and 5 to 12 and index 7, the probe at 0 has c of 5 at or below 7 so low becomes 1,
        // and the probe at 1 contains 7 and returns 1. An empty list returns -1 at once.
        int high = paragraphInfoList.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            // Addition binds tighter than the unsigned shift, so this halves low plus high, and
            // the unsigned shift keeps the midpoint non-negative even if the sum overflows int.
            mid = low + high >>> 1;
            y1.g_2 paragraph = (y1.g_2) paragraphInfoList.get(mid);
            int comparison;
            if (paragraph.b > index) {
                comparison = 1;
            } else if (paragraph.c <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            // Negative results were handled above, so zero here means the paragraph contains the
            // index, while a positive result moves the search to the left half.
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // No paragraph contains the index and low is the insertion point, so an index past every
        // range gives -(size + 1) and one before all of them gives -1.
        mid = -(low + 1);
        return mid;
    }

    // Binary search by line index; returns -(insertion point + 1) when not found.
    public static final int findParagraphByLineIndex(List paragraphInfoList, int lineIndex) {
        // Same search as findParagraphByIndex, over the half-open line range from d up to but not
        // including e.
        int high = paragraphInfoList.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            mid = low + high >>> 1;
            y1.g_2 paragraph = (y1.g_2) paragraphInfoList.get(mid);
            int comparison;
            if (paragraph.d > lineIndex) {
                comparison = 1;
            } else if (paragraph.e <= lineIndex) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        mid = -(low + 1);
        return mid;
    }

    // Binary search by vertical position; returns -(insertion point + 1) when not found.
    public static final int findParagraphByY(List paragraphInfoList, float y) {
        // Same search over the half-open vertical band from f up to but not including g, so a y
        // equal to one paragraph's g falls into the next paragraph.
        int high = paragraphInfoList.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            mid = low + high >>> 1;
            y1.g_2 paragraph = (y1.g_2) paragraphInfoList.get(mid);
            int comparison;
            if (paragraph.f > y) {
                comparison = 1;
            } else if (paragraph.g <= y) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        mid = -(low + 1);
        return mid;
    }

    public static final g1.c_2 getArrowDropDown(a9.b_2 icons) {
        // The icon is built on the first call and kept in arrowDropDownIcon, so later calls return
        // that same object.
        g1.c_2 cached = arrowDropDownIcon;
        if (cached != null) {
            return cached;
        }
        // The builder gets a 24 by 24 size and viewport; the path receives the point 7,10 and then
        // the pairs 5,5 and 5,-5 before a(), and is added with an m0_2 fill of c1.r.c.
        g1.c_2.a_2 iconBuilder = new g1.c_2.a_2("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, 96);
        int defaultFillType = n_2.a;
        c1.r.a_2 colorCompanion = c1.r.b;
        long black = c1.r.c;
        m0_2 fill = new m0_2(black, null);
        bd.g_2 path = new bd.g_2(1);
        path.q(7.0F, 10.0F);
        path.p(5.0F, 5.0F);
        path.p(5.0F, -5.0F);
        path.a();
        g1.c_2.a_2.c(iconBuilder, (List) path.b, 0, "", fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 0.0F, 0.0F, 14336);
        return arrowDropDownIcon = iconBuilder.e();
    }

    @Override
    public Object zza() {
        d1_2 flag = mb.e1_2.c;
        return lc_2.b.zza().zza();
    }

    // Puts the float bits of the value into the low 32 bits next to the unit type bits.
    public static final long packTextUnit(long unitType, float value) {
        // The mask keeps only the 32 float bits, because a negative float's int bits would
        // otherwise sign-extend and overwrite the unit type in the high half. For example, unit
        // type 1L << 32 with value 1.0 gives 0x13F800000.
        long packed = unitType | Float.floatToIntBits(value) & 0xffffffffL;
        k_2.a_2 unitCompanion = k_2.b;
        return packed;
    }

    /**
     * Takes the same class lock as the other synchronized static helpers while printing, so it
     * waits for them and they wait for it.
     */
    public static synchronized void logException(Exception exc) {
        synchronized (UiHelpers.class) {
            exc.printStackTrace();
        }
    }

    // Copies a 3x3 Matrix into a 4x4 column-major array.
    public static final void setFrom(float[] target, Matrix matrix) {
        // The target must hold at least 16 floats. getValues writes the nine Matrix values row by
        // row into slots 0 to 8, and all nine are read into locals before any slot is overwritten,
        // since the 4x4 result reuses those slots.
        matrix.getValues(target);
        float scaleX = target[0];
        float skewX = target[1];
        float translateX = target[2];
        float skewY = target[3];
        float scaleY = target[4];
        float translateY = target[5];
        float perspective0 = target[6];
        float perspective1 = target[7];
        float perspective2 = target[8];
        // Columns follow one after another: the first holds scale X, skew Y, 0 and perspective 0,
        // the second skew X, scale Y, 0 and perspective 1, the third is the untouched z axis 0, 0,
        // 1, 0, and the fourth holds translate X, translate Y, 0 and perspective 2.
        target[0] = scaleX;
        target[1] = skewY;
        target[2] = 0.0F;
        target[3] = perspective0;
        target[4] = skewX;
        target[5] = scaleY;
        target[6] = 0.0F;
        target[7] = perspective1;
        target[8] = 0.0F;
        target[9] = 0.0F;
        target[10] = 1.0F;
        target[11] = 0.0F;
        target[12] = translateX;
        target[13] = translateY;
        target[14] = 0.0F;
        target[15] = perspective2;
    }

    public static final String stringResource(int id, l0.g_2 composer) {
        String string = resources(composer).getString(id);
        return string;
    }

    public static final String stringResource(int id, Object[] formatArgs, l0.g_2 composer) {
        // The format arguments are copied into a new array of the same length before being handed
        // to getString's varargs.
        String string = resources(composer).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
        return string;
    }

    /**
     * Returns the a field of a bm.f1_2 when that field is non-null; any other input, including
     * null or a bm.f1_2 whose field is null, comes back unchanged.
     */
    public static final Object unwrapState(Object state) {
        bm.f1_2 wrapper;
        if (state instanceof bm.f1_2) {
            wrapper = (bm.f1_2) state;
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            bm.e1_2 inner = wrapper.a;
            if (inner != null) {
                state = inner;
            }
        }
        return state;
    }

    public static float srgbToLinear(float component) {
        // sRGB decoding: values up to 0.04045 are divided by 12.92 and larger ones follow the 2.4
        // power curve; for example 0.5 becomes about 0.214.
        return component <= 0.04045F ? component / 12.92F : (float) Math.pow((component + 0.055F) / 1.055F, 2.4000000953674316);
    }

    public static float linearToSrgb(float component) {
        // Inverse of srgbToLinear, with 0.41666 standing for 1/2.4; for example 0.214 comes back
        // to about 0.5.
        return component <= 0.0031308F ? component * 12.92F
                : (float) (Math.pow(component, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    public static final x0_2 createScrollableState(pl.l_2 consumeScrollDelta) {
        return new x.e_2(consumeScrollDelta);
    }

    /**
     * Catches every Throwable, Errors included. A successful call returns existing unchanged,
     * which may be null. If the handler throws and there is no earlier exception, or the earlier
     * one was caused by this same throwable, a new x_2 naming the element and wrapping the
     * throwable is returned; otherwise the throwable goes with existing to ag.g_2.c and existing
     * is returned.
     */
    public static final x_2 invokeUndeliveredElementHandler(pl.l_2 handler, Object element, x_2 existing) {
        try {
            handler.invoke(element);
        } catch (Throwable e) {
            if (existing == null || existing.getCause() == e) {
                return new x_2("Exception in undelivered element handler for " + element, e);
            }
            ag.g_2.c(existing, e);
        }
        return existing;
    }

    public static final int ceilToInt(float value) {
        // Rounds up through double and float before the int cast, so 2.1 gives 3 and -2.5 gives
        // -2; by Java narrowing, NaN gives 0 and values outside the int range clamp to
        // Integer.MAX_VALUE or MIN_VALUE.
        return (int) (float) Math.ceil(value);
    }

    /**
     * Throws when the unit-type bits checked by isUnspecified are all zero; values built by toSp
     * always pass.
     */
    public static final void requireSpecified(long textUnit) {
        if (isUnspecified(textUnit)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.".toString());
        }
    }

    /**
     * Integer.MAX_VALUE from k2.a_2.h or k2.a_2.i counts as an unbounded maximum; Vertical checks
     * the first, any other orientation checks the second, and reaching that value throws
     * IllegalStateException.
     */
    public static final void checkScrollableContainerConstraints(long constraints, g0_2 orientation) {
        if (orientation == g0_2.Vertical) {
            if (k2.a_2.h(constraints) == Integer.MAX_VALUE) {
                throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                        .toString());
            }
        } else if (k2.a_2.i(constraints) == Integer.MAX_VALUE) {
            throw new IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                    .toString());
        }
    }

    /**
     * This call and the one in clipToDefaultShape differ only in the shape argument and in bit
     * 0x800 of the final mask, 59391 here against 61439 there; both pass true in the same
     * position.
     */
    public static final x0.h_2 clip(x0.h_2 modifier, j0 shape) {
        return ta.a_2.s(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, shape, true, 0L, 0L, 59391);
    }

    public static final x0.h_2 clipToDefaultShape(x0.h_2 modifier) {
        return ta.a_2.s(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, true, 0L, 0L, 61439);
    }

    /**
     * Takes and at once releases the UiHelpers class lock, so the caller waits until no other
     * thread is inside a synchronized static helper of this class; nothing else happens.
     */
    public static synchronized void synchronizedNoOp() {
        synchronized (UiHelpers.class) {
        }
    }

    // Interpolates two ARGB colors in linear color space.
    public static int evaluateArgb(float fraction, int startValue, int endValue) {
        // Alpha is read as a plain fraction of 255 while red, green and blue are decoded to linear
        // light, so colors are mixed in linear space rather than on raw sRGB values. Masking after
        // each arithmetic shift drops the sign bits copied in when alpha is above 127.
        float startAlpha = (startValue >> 24 & 0xff) / 255.0F;
        float startRed = srgbToLinear((startValue >> 16 & 0xff) / 255.0F);
        float startGreen = srgbToLinear((startValue >> 8 & 0xff) / 255.0F);
        float startBlue = srgbToLinear((startValue & 0xff) / 255.0F);
        float endRed = srgbToLinear((endValue >> 16 & 0xff) / 255.0F);
        float endGreen = srgbToLinear((endValue >> 8 & 0xff) / 255.0F);
        float endBlue = srgbToLinear((endValue & 0xff) / 255.0F);
        // Every channel goes to i.e_2.e as end, start, fraction and start again, in the same order
        // for all four.
        float alpha = i.e_2.e((endValue >> 24 & 0xff) / 255.0F, startAlpha, fraction, startAlpha);
        float red = i.e_2.e(endRed, startRed, fraction, startRed);
        float green = i.e_2.e(endGreen, startGreen, fraction, startGreen);
        float blue = i.e_2.e(endBlue, startBlue, fraction, startBlue);
        // Color channels are encoded back to sRGB before scaling to 0 to 255; each channel is
        // rounded on its own, and the order of the bit-ors does not change the packed result.
        float redValue = linearToSrgb(red) * 255.0F;
        float greenValue = linearToSrgb(green) * 255.0F;
        float blueValue = linearToSrgb(blue) * 255.0F;
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int argb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | argb;
    }

    /**
     * Returns the first view_tree_view_model_store_owner tag found on the view or its ancestors,
     * climbing through getParent while the parent is a View, and null once a non-View parent is
     * reached with no tag found.
     */
    public static i1_2 findViewTreeViewModelStoreOwner(View view) {
        i1_2 tag = (i1_2) view.getTag(R.id.view_tree_view_model_store_owner);
        if (tag != null) {
            return tag;
        }
        while (true) {
            ViewParent parent = view.getParent();
            if (tag != null || !(parent instanceof View)) {
                return tag;
            }
            view = (View) parent;
            tag = (i1_2) view.getTag(R.id.view_tree_view_model_store_owner);
        }
    }

    /**
     * Packs with unit type 1L << 32, which unitTypeIndex maps to 0; for example 16 gives
     * 0x141800000.
     */
    public static final long toSp(double value) {
        return packTextUnit(4294967296L, (float) value);
    }

    public static final long toSp(int value) {
        return packTextUnit(4294967296L, value);
    }

    /**
     * Unit type 1L << 32 maps to 0, 2L << 32 to 1, and every other type, unspecified included, to
     * 2.
     */
    public static final int unitTypeIndex(long textUnit) {
        long unitType = k_2.b(textUnit);
        return k2.l_2.a(unitType, 4294967296L) ? 0 : k2.l_2.a(unitType, 8589934592L) ? 1 : 2;
    }

    /**
     * Joins pairs as key=value with & between them, in Bundle key order and without URL encoding;
     * for example keys a and b with values 1 and x y give a=1&b=x y. An empty bundle gives an
     * empty string, a non-String value shows as null, and any exception is logged and makes the
     * result null.
     */
    public static synchronized String isIn(Bundle bundle) {
        synchronized (UiHelpers.class) {
            try {
                synchronizedNoOp();
                StringBuffer stringBuffer = new StringBuffer();
                boolean z = true;
                for (String str : bundle.keySet()) {
                    if (z) {
                        z = false;
                    } else {
                        stringBuffer.append("&");
                    }
                    stringBuffer.append(str);
                    stringBuffer.append("=");
                    stringBuffer.append(bundle.getString(str));
                }
                synchronizedNoOp();
                return stringBuffer.toString();
            } catch (Exception e) {
                logException(e);
                return null;
            }
        }
    }

    public static synchronized String toEncodedQueryString(Bundle bundle) {
        try {
            synchronizedNoOp();
            boolean first = true;
            StringBuffer buffer = new StringBuffer();
            for (String key : bundle.keySet()) {
                if (first) {
                    first = false;
                } else {
                    buffer.append("&");
                }
                // Unlike isIn, keys and values are form-encoded as UTF-8, so a space becomes + and
                // an & inside a value becomes %26. A missing or non-String value makes
                // URLEncoder.encode throw, which is logged and yields null instead of a partial
                // string.
                buffer.append(URLEncoder.encode(key, "UTF-8"));
                buffer.append("=");
                buffer.append(URLEncoder.encode(bundle.getString(key), "UTF-8"));
            }
            synchronizedNoOp();
            return buffer.toString();
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    public static synchronized boolean isNetworkAvailable(Context context) {
        // Returns false when there is no connectivity service or no active network, and otherwise
        // that network's isConnected state.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        return activeNetworkInfo.isConnected();
    }

    /**
     * Unspecified means bits 32 to 39, where the unit type sits, are all zero, whatever the low 32
     * float bits hold; toSp sets bit 32, so its results are always specified.
     */
    public static final boolean isUnspecified(long textUnit) {
        k_2.a_2 unitCompanion = k_2.b;
        return (textUnit & 0xff00000000L) == 0L;
    }
}
