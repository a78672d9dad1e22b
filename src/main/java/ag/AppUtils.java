/*
 * Gathers static helpers used across the app. They cover drawable-state updates on views, building
 * and resolving swipe anchors, 4x4 float matrices indexed column-major (translation in entries 12
 * to 14), job lookups in a coroutine context, indicator offset arithmetic, tracking-event dispatch
 * and small argument checks. Most methods stand alone, with a few links: transformRect relies on
 * transformPoint, and computeItemInset picks computeEndOffset or computeStartOffset, which both
 * call calculateItemOffset. rememberAnimatedFloat delegates to rememberAnimatable. Shared state is
 * limited to the static fields set up in the static initializer, and the instance methods zza and
 * l serve the implemented interfaces.
 */
package ag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.e1_2;
import androidx.compose.ui.platform.f1_2;

import c1.x_2;

import app.io.w1_2;
import app.io.x1_2;

import d2.y_2;

import fb.lc_2;

import gl.u_2;

import h0.f4_2;
import h0.h4_2;
import h0.k4_2;
import h0.l4_2;
import h0.w2_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import l0.i2_2;

import m3.d0_2;
import m3.l0_2;

import mb.c1_2;
import mb.d1_2;

import pl.p_2;

import v.e0_2;
import v.f0_2;
import v.h0_2;
import v.h1_2;
import v.j1_2;

import wf.r;

import x.g0_2;

import y.l_2;

public class AppUtils
        implements c1_2,
        ra.b_2 {
    public static boolean enabled;
    public static final x1_2 emptyShortHolder;
    /**
     * Created once in the static initializer below; instance and altInstance are two distinct
     * objects of this class.
     */
    public static final AppUtils instance;
    public static final AppUtils altInstance;

    static {
        emptyShortHolder = new x1_2((short[]) null);
        AppUtils appUtils;
        appUtils = new AppUtils();
        instance = appUtils;
        appUtils = new AppUtils();
        altInstance = appUtils;
    }

    /**
     * Acts only when the background is a uc.f drawable, otherwise it returns with nothing changed.
     * The value goes into the state's o field, and C() is called only when the value differs, so
     * repeating the same value skips C().
     */
    public static void setOpacity(View view, float opacity) {
        Drawable background = view.getBackground();
        if (!(background instanceof uc.f)) {
            return;
        }
        uc.f shapeDrawable = (uc.f) background;
        uc.f.b_2 drawableState = shapeDrawable.a;
        if (drawableState.o != opacity) {
            drawableState.o = opacity;
            shapeDrawable.C();
        }
    }

    /**
     * Runs only when the state's b object exists and its a flag is set. It walks getParent() while
     * each parent is a View, summing d0_2.i_2.i over those ancestors. The sum is stored in the
     * state's n field, with C() called only when it changed. Example: two View ancestors giving 4
     * and 6 store 10.
     */
    public static void updateParentOffset(View parent, uc.f d) {
        jc.a_2 a2Var = d.a.b;
        if (a2Var != null && a2Var.a) {
            float f2 = 0.0f;
            for (ViewParent viewParent = parent.getParent();
                 viewParent instanceof View;
                 viewParent = viewParent.getParent()) {
                View view = (View) viewParent;
                WeakHashMap<View, l0_2> weakHashMap = d0_2.a;
                f2 += d0_2.i_2.i(view);
            }
            uc.f.b_2 b2Var = d.a;
            if (b2Var.n != f2) {
                b2Var.n = f2;
                d.C();
            }
        }
    }

    /**
     * defaultsMask picks which arguments are replaced by defaults: bit 8 forces enabled true, bit
     * 16 forces reverseDirection false, bit 64 takes h4_2.a as thresholds, bit 128 derives
     * resistance from the anchors, and bit 256 takes f4_2.c as velocityThreshold. The k4_2
     * receives null where interactionSource could go.
     */
    public static x0.h_2 createSwipeable(x0.h_2 $this$swipeable,
                                         l4_2 state,
                                         Map anchors,
                                         g0_2 orientation,
                                         boolean enabled,
                                         boolean reverseDirection,
                                         l_2 interactionSource,
                                         p_2 thresholds,
                                         w2_2 resistance,
                                         float velocityThreshold,
                                         int defaultsMask) {
        // Example: defaultsMask 72 (8 plus 64) forces enabled to true and uses h4_2.a thresholds,
        // keeping reverseDirection, resistance and velocityThreshold as passed.
        boolean isEnabled = (defaultsMask & 8) != 0 ? true : enabled;
        boolean isReversed = (defaultsMask & 16) != 0 ? false : reverseDirection;
        p_2 thresholdsToUse;
        if ((defaultsMask & 64) != 0) {
            thresholdsToUse = h4_2.a;
        } else {
            thresholdsToUse = thresholds;
        }
        w2_2 resistanceToUse = (defaultsMask & 128) != 0 ? null : resistance;
        // Bit 128 clear keeps the supplied resistance. With bit 128 set, resistance stays null when
        // there are fewer than two anchors.
        // Otherwise it is built from the anchor span, e.g. anchors 0 and 300 give 300.
        if ((defaultsMask & 128) != 0) {
            f4_2 defaults = f4_2.a;
            Set values = anchors.keySet();
            uc.e_2.m(values, "anchors");
            if (values.size() > 1) {
                Float maxAnchor = u_2.q0(values);
                uc.e_2.i(maxAnchor);
                float max = maxAnchor;
                Float minAnchor = u_2.r0(values);
                uc.e_2.i(minAnchor);
                resistanceToUse = new w2_2(max - minAnchor, 10.0f, 10.0f);
            }
        }
        if ((defaultsMask & 256) != 0) {
            f4_2 defaults = f4_2.a;
            velocityThreshold = f4_2.c;
        }
        uc.e_2.m(state, "state");
        uc.e_2.m(thresholdsToUse, "thresholds");
        pl.l_2<f1_2, fl.u_2> inspectorInfo = e1_2.a_5;
        return x0.g_2.a(
                $this$swipeable,
                e1_2.a_5,
                new k4_2(anchors, state, orientation, isEnabled, null, isReversed, resistanceToUse, thresholdsToUse, velocityThreshold)
        );
    }

    /**
     * Post-multiplies mat by a translation: each entry of column 3 becomes a row of mat dotted
     * with (dx, dy, dz, 1), so the existing rotation and scale act on the offset. Bits 1, 2 and 4
     * of which zero dx, dy and dz. Example: identity, dx 2, dy 3, which 2 leaves entries 12 to 15
     * as 2, 0, 0, 1.
     */
    public static void translateMatrix(float[] mat, float dx, float dy, float dz, int which) {
        if ((which & 1) != 0) {
            dx = 0.0f;
        }
        if ((which & 2) != 0) {
            dy = 0.0f;
        }
        if ((which & 4) != 0) {
            dz = 0.0f;
        }
        // All four results are computed before any is written, because each reads entries 12 to
        // 15, which the writes below replace.
        float x = mat[0] * dx + mat[4] * dy + mat[8] * dz + mat[12];
        float y = mat[1] * dx + mat[5] * dy + mat[9] * dz + mat[13];
        float z = mat[2] * dx + mat[6] * dy + mat[10] * dz + mat[14];
        float w = mat[3] * dx + mat[7] * dy + mat[11] * dz + mat[15];
        mat[12] = x;
        mat[13] = y;
        mat[14] = z;
        mat[15] = w;
    }

    /**
     * Wraps the event's d and c fields in an sg.c_2 with -1 as its first argument, then passes it
     * to W on the b member of what r.f returns for this context and SDK instance. A null
     * mobileTrackEvent throws NullPointerException at the field read.
     */
    public static final void dispatchTrackingEvent(Context context, og.i_2 mobileTrackEvent, og.p_2 sdkInstance) {
        uc.e_2.m(context, "context");
        uc.e_2.m(sdkInstance, "sdkInstance");
        sg.c_2 detailsEntity2 = new sg.c_2(-1L, mobileTrackEvent.d, mobileTrackEvent.c);
        r registry = r.a;
        r.f(context, sdkInstance)
                .b
                .W(detailsEntity2);
    }

    // Picks the nearest anchor below or above the position, depending on direction and velocity.
    public static final float findClosestAnchor(float position, float oldPosition, Set anchors, p_2 thresholds, float velocity, float velocityThreshold) {
        // The 0.001 tolerance lets an anchor sitting at the position join both this list and the
        // upper one.
        ArrayList lowerAnchors = new ArrayList<>();
        for (Object anchor : anchors) {
            if (((Number) anchor).floatValue() <= position + 0.001) {
                lowerAnchors.add(anchor);
            }
        }
        Float lower = u_2.q0(lowerAnchors);
        ArrayList upperAnchors = new ArrayList<>();
        for (Object anchor : anchors) {
            if (((Number) anchor).floatValue() >= position - 0.001) {
                upperAnchors.add(anchor);
            }
        }
        Float upper = u_2.r0(upperAnchors);
        List candidates;
        // A null lower leaves upper alone as the candidate; equal lower and upper collapse to one
        // candidate; otherwise both are candidates, lower first.
        if (lower == null) {
            candidates = x_2.B(upper);
        } else if (upper == null || lower.floatValue() == upper.floatValue()) {
            candidates = x_2.z(lower);
        } else {
            candidates = x_2.A(new Float[]{lower, upper});
        }
        // With no candidate the old position is kept, and a single candidate is returned as it is.
        switch (candidates.size()) {
            case 0: {
                return oldPosition;
            }
            case 1: {
                return ((Number) candidates.get(0)).floatValue();
            }
            default: {
                float first = ((Number) candidates.get(0)).floatValue();
                float second = ((Number) candidates.get(1)).floatValue();
                // Moving forward: a velocity at or above velocityThreshold goes to second.
                // Otherwise second is chosen once position reaches thresholds(first, second).
                // Example: candidates 0 and 300 with a threshold of 150 at low velocity; position
                // 100 returns 0 and position 200 returns 300.
                if (oldPosition <= position) {
                    if (velocity >= velocityThreshold) {
                        return second;
                    }
                    if (!(position < ((Number) thresholds.invoke(first, second)).floatValue())) {
                        return second;
                    }
                    return first;
                }
                // Moving back mirrors this: a velocity at or below -velocityThreshold goes to
                // first. Otherwise second is kept only while position stays above
                // thresholds(second, first); with that at 250, position 260 returns second and 240
                // returns first.
                if (velocity <= -velocityThreshold) {
                    return first;
                }
                if (position > ((Number) thresholds.invoke(second, first)).floatValue()) {
                    return second;
                }
                return first;
            }
        }
    }

    /**
     * Returns the key of the first entry, in the map's iteration order, for which uc.e_2.g(entry
     * value, value) is true. Returns null when nothing matches or the map is empty. Keys are cast
     * to Float, so a non-Float key throws ClassCastException.
     */
    public static final Float findKeyByValue(Map map, Object value) {
        Map.Entry found = null;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!uc.e_2.g(entry.getValue(), value)) continue;
            found = entry;
            break;
        }
        return found != null ? (Float) found.getKey() : null;
    }

    /**
     * initialVelocity is passed into rememberAnimatable's targetValue parameter and j1_2.a_5 as
     * its type converter. composer.e and composer.L are called as a pair around it.
     */
    public static final i2_2 rememberAnimatedFloat(e0_2 $this$rememberAnimatedFloat, float targetValue, float initialVelocity, v.d0_2 animationSpec, l0.g_2 composer, int changed) {
        composer.e(469472752);
        i2_2 state = AppUtils.rememberAnimatable($this$rememberAnimatedFloat, Float.valueOf(targetValue), initialVelocity, j1_2.a_5, animationSpec, composer);
        composer.L();
        return state;
    }

    /**
     * Looks up the context element under key bm.j1_2.b_2.a and calls e with the exception, which
     * may be null. A context without that element is left untouched.
     */
    public static final void cancelJobInContext(il.f $this$cancelJobInContext, CancellationException cancellationException) {
        int jobConstant = bm.j1_2.j;
        bm.j1_2 job = $this$cancelJobInContext.b(bm.j1_2.b_2.a);
        if (job != null) {
            job.e(cancellationException);
        }
    }

    /**
     * Bit 1 of mask replaces cancellationException with null; marker is not read.
     */
    public static void cancelJobInContextDefault(il.f context, CancellationException cancellationException, int mask, Object marker) {
        AppUtils.cancelJobInContext(context, (mask & 1) != 0 ? null : cancellationException);
    }

    /**
     * Bit 1 of defaultsMask ignores values and returns a fresh identity array; otherwise the given
     * array itself is returned, not a copy.
     */
    public static float[] createIdentityMatrix(float[] values, int defaultsMask) {
        float[] arrf = (defaultsMask & 1) != 0 ? new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f} : values;
        uc.e_2.m(arrf, "values");
        return arrf;
    }

    /**
     * Type 1 yields a uc.d_2; 0 and every other value yield a new uc.h_2.
     */
    public static f0.c1_2 createStrategy(int type) {
        switch (type) {
            default: {
                return new uc.h_2();
            }
            case 1: {
                return new uc.d_2();
            }
            case 0:
        }
        return new uc.h_2();
    }

    /**
     * Throws whatever job.F() returns when the context holds a job whose d() is false. A context
     * with no job passes silently.
     */
    public static final void ensureJobActive(il.f $this$ensureJobActive) {
        int jobConstant = bm.j1_2.j;
        bm.j1_2 job = $this$ensureJobActive.b(bm.j1_2.b_2.a);
        if (job != null && !job.d()) {
            throw job.F();
        }
    }

    /**
     * Walks config.q items, placing each at radius + padding/2 (integer division) + the running
     * offset, and returns that coordinate as soon as index equals active. af.f.b recomputes the
     * offset from radius, spacing, half-padding and the coordinate. An active outside 0 to q-1
     * falls through to the last offset, plus twice the radius for DROP; q of 0 gives 0 or
     * 2*radius. Example: radius 10, padding 4, active 0 returns 12.
     */
    public static int calculateItemOffset(xj.a_2 config, int active) {
        int count = config.q;
        int radius = config.c;
        int padding = config.i;
        int spacing = config.d;
        int offset = 0;
        for (int index = 0; index < count; index++) {
            int halfPadding = padding / 2;
            int coordinate = radius + halfPadding + offset;
            if (active == index) {
                return coordinate;
            }
            offset = af.f.b(radius, spacing, halfPadding, coordinate);
        }
        return config.a() == uj.f.DROP ? offset + radius * 2 : offset;
    }

    /**
     * Same lookup as the other job helpers, but a missing element throws IllegalStateException
     * naming the context.
     */
    public static final bm.j1_2 requireJob(il.f $this$requireJob) {
        int jobConstant = bm.j1_2.j;
        bm.j1_2 job = $this$requireJob.b(bm.j1_2.b_2.a);
        if (job == null) {
            throw new IllegalStateException(("Current context doesn't contain Job in it: " + $this$requireJob).toString());
        }
        return job;
    }

    /**
     * Keeps the largest c.c.b value across the map's values. Because the accumulator starts at 0,
     * the result is never negative and an empty map yields 0. Each instance's b.i must be
     * non-null, or requireNonNull throws.
     */
    public static final long latestTimestamp(Map sdkInstances) {
        uc.e_2.m(sdkInstances, "sdkInstances");
        long l2 = 0L;
        for (og.p_2 instance : (Collection<og.p_2>) sdkInstances.values()) {
            Objects.requireNonNull(instance.b.i);
            l2 = Math.max(l2, Math.max(-1L, instance.c.c.b));
        }
        return l2;
    }

    /**
     * A null config yields 0. HORIZONTAL uses the item offset for active; other orientations use
     * the radius, tripled for DROP. config.e is added either way. Example: vertical, radius 10,
     * DROP, e 5 gives 35.
     */
    public static int computeEndOffset(xj.a_2 config, int active) {
        if (config == null) return 0;
        int offset;
        if (config.b() == xj.b_2.HORIZONTAL) {
            offset = AppUtils.calculateItemOffset(config, active);
        } else {
            offset = config.c;
            if (config.a() == uj.f.DROP) {
                offset *= 3;
            }
        }
        return offset + config.e;
    }

    /**
     * Mirror of computeEndOffset: the item offset applies when the orientation is not HORIZONTAL,
     * and config.f_2 is added instead of config.e.
     */
    public static int computeStartOffset(xj.a_2 config, int active) {
        if (config == null) return 0;
        int offset;
        if (config.b() == xj.b_2.HORIZONTAL) {
            offset = config.c;
            if (config.a() == uj.f.DROP) {
                offset *= 3;
            }
        } else {
            offset = AppUtils.calculateItemOffset(config, active);
        }
        return offset + config.f_2;
    }

    /**
     * True only when the context holds a job whose d() is true; no job yields false.
     */
    public static final boolean isJobActive(il.f $this$isJobActive) {
        int jobConstant = bm.j1_2.j;
        bm.j1_2 job = $this$isJobActive.b(bm.j1_2.b_2.a);
        return job != null && job.d();
    }

    /**
     * Sends all four corners through transformPoint and replaces the rectangle, in place, with the
     * axis-aligned bounds of the results, so a rotation grows the box to enclose the turned
     * corners. Every corner is computed before any field is written.
     */
    public static final void transformRect(float[] mat, b1.b_2 rect) {
        long l2 = AppUtils.transformPoint(mat, w1_2.c(rect.a, rect.b));
        long l3 = AppUtils.transformPoint(mat, w1_2.c(rect.a, rect.d));
        long l4 = AppUtils.transformPoint(mat, w1_2.c(rect.c, rect.b));
        long l5 = AppUtils.transformPoint(mat, w1_2.c(rect.c, rect.d));
        rect.a = Math.min(Math.min(b1.c_2.c(l2), b1.c_2.c(l3)), Math.min(b1.c_2.c(l4), b1.c_2.c(l5)));
        rect.b = Math.min(Math.min(b1.c_2.d(l2), b1.c_2.d(l3)), Math.min(b1.c_2.d(l4), b1.c_2.d(l5)));
        rect.c = Math.max(Math.max(b1.c_2.c(l2), b1.c_2.c(l3)), Math.max(b1.c_2.c(l4), b1.c_2.c(l5)));
        rect.d = Math.max(Math.max(b1.c_2.d(l2), b1.c_2.d(l3)), Math.max(b1.c_2.d(l4), b1.c_2.d(l5)));
    }

    @Override
    public Object zza() {
        d1_2 flags = mb.e1_2.c;
        return lc_2.b.zza().d();
    }

    /**
     * Writes all 16 entries, so earlier contents never survive. Here i2 is the row and i3 the
     * column in the column-major index i2 + i3*4.
     */
    public static final void setIdentity(float[] mat) {
        for (int i2 = 0; i2 < 4; i2 += 1) {
            for (int i3 = 0; i3 < 4; i3 += 1) {
                mat[i2 + i3 * 4] = i2 == i3 ? 1.0f : 0.0f;
            }
        }
    }

    /**
     * An IllegalAccessException is swallowed and the field keeps its value. Other exceptions from
     * Field.set, such as IllegalArgumentException for a mismatched receiver or value, still
     * propagate.
     */
    public static final void setFieldValueSafely(Field $this$setFieldValueSafely, Object receiver, Object newValue) {
        uc.e_2.n($this$setFieldValueSafely, "receiver$0");
        try {
            $this$setFieldValueSafely.set(receiver, newValue);
            return;
        }
        catch (IllegalAccessException illegalAccessException) {
            return;
        }
    }

    public static final String stackTraceToString(Throwable $this$stackTraceToString) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        $this$stackTraceToString.printStackTrace(printWriter);
        // The flush pushes everything printed into the StringWriter before it is read.
        printWriter.flush();
        String trace = stringWriter.toString();
        uc.e_2.l(trace, "sw.toString()");
        return trace;
    }

    /**
     * A throwable is never attached to itself; any other pair is handed to ll.b_2.a.a.
     */
    public static final void addSuppressedException(Throwable $this$addSuppressedException, Throwable exception) {
        uc.e_2.m($this$addSuppressedException, "<this>");
        uc.e_2.m(exception, "exception");
        if ($this$addSuppressedException == exception) return;
        ll.b_2.a.a($this$addSuppressedException, exception);
    }

    /**
     * Reads composer.f(). Only when that equals l0.g_2.a_2.b does it build a new e0_2.a_2 and
     * store it with composer.H, so later calls get the stored animation back. y_2.i then receives
     * an f0_2 holding the current values and spec, and y_2.d receives an h0_2 for the animation.
     * Both composer.e calls are closed by the two composer.L calls, in nested order.
     */
    public static final i2_2 rememberAnimatable(e0_2 $this$rememberAnimatable, Object initialValue, Object targetValue, h1_2 typeConverter, v.d0_2 animationSpec, l0.g_2 composer) {
        uc.e_2.m(typeConverter, "typeConverter");
        composer.e(-1695411770);
        composer.e(-492369756);
        Object remembered = composer.f();
        if (remembered == l0.g_2.a_2.b) {
            remembered = $this$rememberAnimatable.new a_2<>(initialValue, targetValue, typeConverter, animationSpec);
            composer.H(remembered);
        }
        composer.L();
        e0_2.a_2 animation = (e0_2.a_2) remembered;
        y_2.i(new f0_2(initialValue, animation, targetValue, animationSpec), composer);
        y_2.d(animation, new h0_2($this$rememberAnimatable, animation), composer);
        composer.L();
        return animation;
    }

    /**
     * Date maps to 2, Location and mh.c_2 both map to 3, and anything else maps to 1.
     */
    public static final int getAttributeType(Object obj) {
        int type;
        uc.e_2.m(obj, "attribute");
        if (obj instanceof Date) {
            type = 2;
            return type;
        }
        if (obj instanceof Location) return 3;
        type = 3;
        if (obj instanceof mh.c_2) return type;
        type = 1;
        return type;
    }

    public static uc.e_2 createEmptyInstance() {
        return new uc.e_2(0);
    }

    /**
     * HORIZONTAL configs go to computeEndOffset and all others to computeStartOffset. Either way
     * the result is the item offset plus the matching margin (e or f_2), and a null config gives
     * 0.
     */
    public static int computeItemInset(xj.a_2 config, int active) {
        if (config == null) return 0;
        if (config.b() == xj.b_2.HORIZONTAL) {
            return AppUtils.computeEndOffset(config, active);
        }
        return AppUtils.computeStartOffset(config, active);
    }

    /**
     * Tests y^2 = x^3 + a*x + b with both sides reduced mod p; the field must be ECFieldFp or the
     * cast throws ClassCastException. Example: a 2, b 3, p 97, point (3, 6): 36 equals 27 + 6 + 3
     * = 36, so it holds.
     */
    public static boolean isPointOnCurve(BigInteger x, BigInteger y, ECParameterSpec spec) {
        EllipticCurve ellipticCurve = spec.getCurve();
        BigInteger a = ellipticCurve.getA();
        BigInteger b = ellipticCurve.getB();
        BigInteger p = ((ECFieldFp) ellipticCurve.getField()).getP();
        return y.pow(2).mod(p).equals(x.pow(3).add(a.multiply(x)).add(b).mod(p));
    }

    public static void checkTrue(boolean expression) {
        if (expression) return;
        throw new IllegalArgumentException("Must be true");
    }

    /**
     * Treats the input as (x, y, 0, 1), so entries 2, 6, 8 to 11 and 14 are never read. Example:
     * the identity matrix gives inverseW 1 and returns the point unchanged.
     */
    public static final long transformPoint(float[] mat, long source) {
        float x = b1.c_2.c(source);
        float y = b1.c_2.d(source);
        // Perspective divide; a degenerate w maps the point to the origin.
        float inverseW = 1 / (mat[7] * y + mat[3] * x + mat[15]);
        if (Float.isInfinite(inverseW) || Float.isNaN(inverseW)) {
            inverseW = 0.0f;
        }
        return w1_2.c((mat[4] * y + mat[0] * x + mat[12]) * inverseW, (mat[5] * y + mat[1] * x + mat[13]) * inverseW);
    }

    /**
     * Both null and zero-length strings fail, while whitespace-only strings pass.
     */
    public static void requireNotEmpty(String target) {
        if (target == null || target.length() == 0) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }

    public static void requireNotNull(Object target) {
        if (target != null) return;
        throw new IllegalArgumentException("Object must not be null");
    }

    /**
     * Wall-clock milliseconds since the Unix epoch, so the value jumps if the device clock is
     * changed.
     */
    @Override
    public long l() {
        return System.currentTimeMillis();
    }
}
