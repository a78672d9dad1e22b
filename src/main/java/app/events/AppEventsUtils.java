/*
 * Collects unrelated helpers: analytics events for app activation and deactivation, arithmetic on
 * binary polynomials, animation spec builders, JSON and serializer factories, a coroutine resume
 * routine, HTTP method checks and small math, map and logging utilities. The analytics path runs
 * through logActivateApp or logDeactivateApp. Both guard themselves with the crash shield and call
 * INSTANCE for clock-skew logging and for the signature hash, which is cached in SharedPreferences
 * by app version. Field arithmetic works on two-word operands: multiply and multiplyAddToExt go
 * through implMultiply, which calls implMulw with the output array as its lookup table, and
 * multiply, square and squareN finish with reduce. The int-sized polynomial helpers multiplyMod,
 * reduceMod and degree form a separate small set.
 */
package app.events;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.r;
import androidx.compose.ui.platform.w_2;

import analytics.AnalyticsInitializer;
import analytics.LoggingBehavior;

import animation.Animation;
import animation.Easing;
import animation.Easings;
import animation.KeyframesSpec;
import animation.RepeatableSpec;
import animation.SpringSpec;
import animation.TweenSpec;

import appevents.AnalyticsTracker;
import appevents.AppEventLogger;

import assetconfig.AssetPacks;

import assetpacks.AssetPackLog;

import bitops.Interleave;

import builders.StringBuilders;

import companions.LongCompanion;

import continuations.Continuation;
import continuations.CoroutineContext;

import coroutines.ResultHolder;
import coroutines.ScopeState;
import coroutines.ThreadContext;

import crashshield.CrashShieldHandler;

import dispatch.DispatchedContinuation;
import dispatch.ThreadContextUtils;

import functions.Function1;

import hashing.HashUtils;

import java.io.Reader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import json.JsonElement;
import json.JsonLiteral;
import json.JsonNull;
import json.JsonPrimitive;

import listeners.FailureListener;

import logging.Logger;

import markers.UnitMarker;

import progressions.IntRange;

import providers.ValueProvider;

import random.Random;

import ranges.Ranges;

import reflect.IntCompanion;
import reflect.Reflection;
import reflect.StringCompanion;

import runtime.Composer;
import runtime.MonotonicFrameClock;

import serialization.KSerializer;

import serializers.CharSerializer;
import serializers.IntSerializer;
import serializers.LenientNullableSerializer;
import serializers.ListSerializer;
import serializers.LongSerializer;
import serializers.PairSerializer;
import serializers.StringSerializer;
import serializers.UnitSerializer;

import strings.StringMatching;

import text.Strings;

import textranges.LongPairUtils;
import textranges.Signals;

import tuples.Pair;

/**
 * The interfaces are met only by onFailure and get; apart from logClockSkew and
 * getAppSignatureHash, every other method is static.
 */
public class AppEventsUtils implements FailureListener, ValueProvider {
    /**
     * INSTANCE, FAILURE_LISTENER and PROVIDER are three separate instances, but the class declares
     * no instance fields, so they behave the same; the static analytics methods call INSTANCE.
     */
    public static final AppEventsUtils INSTANCE = new AppEventsUtils();
    // Upper bounds (ms) of the time-between-sessions buckets: 5, 15, 30 minutes, 1, 6, 12 hours,
    // 1, 2, 3 days, 1, 2, 3, 4 weeks, 60, 90, 120, 150, 180 and 365 days.
    public static final long[] SESSION_QUANTA = {300000L, 900000L, 1800000L, 3600000L, 21600000L, 43200000L, 86400000L,
            172800000L, 259200000L, 604800000L, 1209600000L, 1814400000L, 2419200000L, 5184000000L, 7776000000L,
            10368000000L, 12960000000L, 15552000000L, 31536000000L};
    public static final FailureListener FAILURE_LISTENER = new AppEventsUtils();
    public static final AppEventsUtils PROVIDER = new AppEventsUtils();

    public static RepeatableSpec infiniteRepeatable(Animation animation, int repeatMode, long initialStartOffset,
            int defaultMask) {
        // defaultMask holds one bit per parameter that should take its default: bit 2 resets
        // repeatMode to 1 and bit 4 resets the start offset to 0, while the animation is always
        // used as given. A mask of 6 ignores both passed values.
        if ((defaultMask & 2) != 0) {
            repeatMode = 1;
        }
        long startOffset = (defaultMask & 4) != 0 ? 0 : initialStartOffset;
        return new RepeatableSpec<>(animation, repeatMode, startOffset, null);
    }

    public static final boolean isSystemInDarkTheme(Composer composer) {
        // The night bits of Configuration.uiMode are masked with 0x30 and compared to 0x20, the
        // night-yes value, so an undefined or not-night mode reads as light.
        return (composer.consume(w_2.a_5).uiMode & 0x30) == 32;
    }

    public static final void logActivateApp(String appId, LaunchSource launchSource, String hashKey, Context context) {
        // Once the crash shield marks this class as crashing, the event is skipped; any Throwable
        // in the body is handed to the shield instead of reaching the caller.
        if (CrashShieldHandler.isObjectCrashing(AppEventsUtils.class)) {
            return;
        }
        try {
            Bundle eventParams = new Bundle();
            // A null launch source is reported as "Unclassified".
            eventParams.putString("fb_mobile_launch_source", launchSource == null ? "Unclassified" : launchSource.toString());
            eventParams.putString("", INSTANCE.getAppSignatureHash(context));
            eventParams.putString("fb_mobile_app_cert_hash", HashUtils.getCertHash(context));
            AppEventLogger logger = new AppEventLogger(appId, hashKey, null);
            // The event is logged only after AnalyticsInitializer reports initialization, but the
            // flush below runs either way unless the flush behavior is EXPLICIT_ONLY, in which
            // case queued events wait for an explicit flush.
            if (AnalyticsInitializer.isInitialized()) {
                logger.logEvent("fb_mobile_activate_app", eventParams);
            }
            if (AppEventLogger.Companion.getFlushBehavior() != AnalyticsTracker.FlushBehavior.EXPLICIT_ONLY) {
                logger.flush();
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, AppEventsUtils.class);
        }
    }

    public static final void logDeactivateApp(String appId, SessionInfo sessionInfo, String hashKey) {
        if (CrashShieldHandler.isObjectCrashing(AppEventsUtils.class)) {
            return;
        }
        // A null session gives nothing to report, so no deactivate event is sent.
        if (sessionInfo == null) {
            return;
        }
        try {
            // A missing elapsed time counts as zero, and the time between sessions below is taken
            // from this value.
            Long elapsed = sessionInfo.elapsedMillis;
            if (elapsed == null) {
                elapsed = 0L;
            }
            long timeBetweenSessions;
            if (elapsed == null) {
                Long lastResume = sessionInfo.lastResumeMillis;
                timeBetweenSessions = 0L - (lastResume == null ? 0L : lastResume.longValue());
            } else {
                timeBetweenSessions = elapsed;
            }
            // A negative interval means the clock moved backwards; the skew is logged and the
            // value clamped to zero, which puts it in bucket 0.
            if (timeBetweenSessions < 0L) {
                INSTANCE.logClockSkew();
                timeBetweenSessions = 0L;
            }
            Number lastResume;
            long sessionLength;
            // Session length is last resume minus session start, or zero when either timestamp is
            // missing; start 1000 and last resume 91500 give 90500 ms.
            if (sessionInfo.sessionStartMillis != null && (lastResume = sessionInfo.lastResumeMillis) != null) {
                sessionLength = lastResume.longValue() - sessionInfo.sessionStartMillis;
            } else {
                sessionLength = 0L;
            }
            if (sessionLength < 0L) {
                INSTANCE.logClockSkew();
                sessionLength = 0L;
            }
            Bundle eventParams = new Bundle();
            eventParams.putInt("fb_mobile_app_interruptions", sessionInfo.interruptions);
            Locale locale = Locale.ROOT;
            Object[] formatArgs = new Object[1];
            int quanta;
            // Index of the first quanta bound that reaches the time between sessions.
            quantaSearch: {
                // The linear search stops at the first bound at least as large as the interval, so
                // 1,000,000 ms passes 300000 and 900000 and stops at 1800000, giving index 2; an
                // interval above every bound ends at index 19, one past the last bound. Breaking
                // out of the labeled block keeps the found index, while a crashing shield or a
                // caught Throwable falls through to the reset to 0.
                if (!CrashShieldHandler.isObjectCrashing(AppEventsUtils.class)) {
                    quanta = 0;
                    try {
                        while (true) {
                            long[] quantaBounds = SESSION_QUANTA;
                            if (quanta >= quantaBounds.length || quantaBounds[quanta] >= timeBetweenSessions) {
                                break quantaSearch;
                            }
                            quanta++;
                        }
                    } catch (Throwable e1) {
                        CrashShieldHandler.handleThrowable(e1, AppEventsUtils.class);
                    }
                }
                quanta = 0;
            }
            formatArgs[0] = quanta;
            // The bucket index becomes a label such as "session_quanta_2"; Locale.ROOT keeps the
            // digits ASCII whatever the device locale.
            String quantaDescription = String.format(locale, "session_quanta_%d", Arrays.copyOf(formatArgs, 1));
            eventParams.putString("fb_mobile_time_between_sessions", quantaDescription);
            LaunchSource launchSource = sessionInfo.launchSource;
            String launchSourceName;
            if (launchSource == null || (launchSourceName = launchSource.toString()) == null) {
                launchSourceName = "Unclassified";
            }
            eventParams.putString("fb_mobile_launch_source", launchSourceName);
            Long lastResumeMillis = sessionInfo.lastResumeMillis;
            // The log time is the last resume time in whole seconds, integer division dropping the
            // rest: 91500 ms gives 91.
            eventParams.putLong("_logTime", (lastResumeMillis == null ? 0L : lastResumeMillis.longValue()) / 1000);
            AppEventLogger logger = new AppEventLogger(appId, hashKey, null);
            // The event value is the session length in seconds as a double, so 90500 ms is
            // reported as 90.5.
            double sessionSeconds = (double) sessionLength / 1000L;
            if (AnalyticsInitializer.isInitialized()) {
                logger.logEventWithValue("fb_mobile_deactivate_app", sessionSeconds, eventParams);
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, AppEventsUtils.class);
        }
    }

    public static final Map mapOf(Pair pair) {
        // Collections.singletonMap returns an immutable one-entry map and accepts a null key or
        // value from the pair.
        Map map = Collections.singletonMap(pair.first, pair.second);
        return map;
    }

    public static final int randomInRange(Random random, IntRange range) {
        // An empty range has no value to return, so it is rejected before any draw.
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int last = range.last;
        int value;
        // For 1..6 the call is nextIntBetween(1, 7). When last is Integer.MAX_VALUE, last + 1
        // would overflow, so the window is shifted down to first - 1 through last and 1 is added
        // to the draw. If the range also starts at Integer.MIN_VALUE it covers every int, and a
        // plain nextInt is used.
        if (last < Integer.MAX_VALUE) {
            int first = range.first;
            last++;
            value = random.nextIntBetween(first, last);
        } else {
            int first = range.first;
            if (first > Integer.MIN_VALUE) {
                first--;
                value = random.nextIntBetween(first, last) + 1;
            } else {
                value = random.nextInt();
            }
        }
        return value;
    }

    public static final String readText(Reader reader) {
        try {
            StringWriter writer = new StringWriter();
            // Reads until read returns a negative count and copies only the chars actually read
            // each time; the reader is not closed here, so closing stays with the caller.
            char[] buffer = new char[8192];
            while (true) {
                int read = reader.read(buffer);
                if (read < 0) {
                    break;
                }
                writer.write(buffer, 0, read);
            }
            String text = writer.toString();
            return text;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, so a checked IOException
            // reaches the caller without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaultMask) {
        // Bits 1, 2 and 4 of defaultMask select the defaults: damping ratio 1.0, stiffness 1500.0
        // and a null visibility threshold.
        float ratio = (defaultMask & 1) != 0 ? 1.0F : dampingRatio;
        float springStiffness = (defaultMask & 2) != 0 ? 1500.0F : stiffness;
        Object threshold = (defaultMask & 4) != 0 ? null : visibilityThreshold;
        return new SpringSpec<>(ratio, springStiffness, threshold);
    }

    public static final long updateRangeAfterDelete(long target, long deleted) {
        // Both arguments are packed start/end pairs, and the target is moved to where it lands
        // once the deleted span is cut out. Target [10,20] with [2,5] deleted lies after it and
        // shifts to [7,17]; with [15,25] deleted its tail is cut to [10,15]; with [5,12] deleted
        // the start moves to 5 and the end drops by 7, giving [5,13].
        int start = LongPairUtils.start(target);
        int end = LongPairUtils.end(target);
        int deletedStart = LongPairUtils.start(deleted);
        int targetEnd = LongPairUtils.end(target);
        int one = 1;
        // The ranges overlap when each starts before the other ends, so touching ranges such as
        // [10,20] and [20,25] do not count.
        if ((deletedStart < targetEnd && LongPairUtils.start(target) < LongPairUtils.end(deleted) ? 1 : 0) != 0) {
            // When the deletion covers the whole target, the target collapses to an empty range at
            // the deletion start.
            if (LongPairUtils.contains(deleted, target)) {
                start = LongPairUtils.start(deleted);
                end = start;
            } else if (!LongPairUtils.contains(target, deleted)) {
                int deletedStartInner = LongPairUtils.start(deleted);
                // If the target's start lies inside the deleted span, the range now begins at the
                // deletion start and loses the deleted length; otherwise only its tail was deleted
                // and the end is cut back to the deletion start.
                if ((start >= LongPairUtils.end(deleted) || deletedStartInner > start ? 0 : one) == 0) {
                    end = LongPairUtils.start(deleted);
                } else {
                    start = LongPairUtils.start(deleted);
                    end -= LongPairUtils.length(deleted);
                }
            } else {
                // The deletion sits inside the target, so only the end moves, by the deleted
                // length.
                end -= LongPairUtils.length(deleted);
            }
        } else if (end > LongPairUtils.start(deleted)) {
            start -= LongPairUtils.length(deleted);
            end -= LongPairUtils.length(deleted);
        }
        return Ranges.pack(start, end);
    }

    public static final Boolean booleanOrNull(JsonPrimitive primitive) {
        // Only content matching "true" or "false" maps to a Boolean; anything else, numbers
        // included, gives null instead of an error.
        String content = primitive.getContent();
        return StringMatching.sameText(content, "true", true) ? Boolean.TRUE
                : StringMatching.sameText(content, "false", true) ? Boolean.FALSE : null;
    }

    public static final String formatPrimaryDomain() {
        Object[] args = new Object[1];
        args[0] = AnalyticsInitializer.primaryDomain;
        return android.support.v4.media.a_2.d(args, 1, "", "java.lang.String.format(format, *args)");
    }

    public static final String formatSecondaryDomain() {
        Object[] args = new Object[1];
        args[0] = AnalyticsInitializer.secondaryDomain;
        return android.support.v4.media.a_2.d(args, 1, "", "java.lang.String.format(format, *args)");
    }

    public static final boolean hasAnySet(Signals signals) {
        // True when at least one of the three slots is non-null.
        return signals.third != null || signals.second != null || signals.first != null;
    }

    @Override
    public void onFailure(Exception e) {
        AssetPackLog.logger.log(5, String.format("Could not sync active asset packs. %s", e), new Object[0]);
    }

    @Override
    public Object get() {
        // The config's current value is cast to int before it is returned.
        return (int) AssetPacks.config.get().value();
    }

    // Multiplication in GF(2^m), operands split into 57-bit limbs.
    public static void implMultiply(long[] x, long[] y, long[] zz) {
        // Each operand is cut into a low 57-bit limb from x[0] and a high limb made of the top 7
        // bits of x[0] plus x[1] shifted up by 7, masked to 57 bits. Three implMulw products (low
        // by low, high by high, and the XOR of the limbs) replace four. zz doubles as implMulw's
        // scratch table, so it needs at least 8 slots with slot 0 zero, and its first four words
        // are written only after all three products are done.
        long xLow = x[0];
        long xHigh = (x[1] << 7 ^ xLow >>> 57) & 0x1ffffffffffffffL;
        long xLowMasked = xLow & 0x1ffffffffffffffL;
        long yLow = y[0];
        long yHigh = (y[1] << 7 ^ yLow >>> 57) & 0x1ffffffffffffffL;
        long yLowMasked = yLow & 0x1ffffffffffffffL;
        long[] products = new long[6];
        implMulw(zz, xLowMasked, yLowMasked, products, 0);
        implMulw(zz, xHigh, yHigh, products, 2);
        implMulw(zz, xLowMasked ^ xHigh, yLowMasked ^ yHigh, products, 4);
        // The middle term is the cross product with both outer products XORed out, XOR acting as
        // subtraction. r0, r2, r4 and r3 sit at bit offsets 0, 57, 114 and 171 and are split
        // across the words zz[0..3]; for example r4 << 50 puts bit 0 of r4 at bit 114.
        long r1 = products[1] ^ products[2];
        long r0 = products[0];
        long r3 = products[3];
        long r2 = products[4] ^ r0 ^ r1;
        long r4 = r1 ^ (products[5] ^ r3);
        zz[0] = r0 ^ r2 << 57;
        zz[1] = r2 >>> 7 ^ r4 << 50;
        zz[2] = r4 >>> 14 ^ r3 << 43;
        zz[3] = r3 >>> 21;
    }

    // Carry-less multiply of two 57-bit words using a table of small multiples.
    public static void implMulw(long[] table, long x, long y, long[] z, int offset) {
        // Slots 1 to 7 receive the carry-less multiples 1·y to 7·y. Slot 0 is never written but is
        // read for zero chunks of x, so it must already hold zero, as it does in the freshly
        // allocated arrays the shown callers pass.
        table[1] = y;
        table[2] = table[1] << 1;
        table[3] = table[2] ^ y;
        table[4] = table[2] << 1;
        table[5] = table[4] ^ y;
        table[6] = table[3] << 1;
        table[7] = table[6] ^ y;
        // The lowest 3 bits of x go first; the loop then takes 9-bit windows at shifts 48, 39, 30,
        // 21, 12 and 3, each split into three 3-bit table lookups combined at shifts 0, 3 and 6.
        long low = table[(int) x & 7];
        long high = 0L;
        int shift = 48;
        do {
            int bits = (int) (x >>> shift);
            long partial = table[bits & 7] ^ table[bits >>> 3 & 7] << 3;
            long term = table[bits >>> 6 & 7] << 6 ^ partial;
            low ^= term << shift;
            // Java masks shift counts to six bits, so term >>> -shift equals term >>> (64 - shift)
            // and catches the bits that term << shift pushed out of the low word.
            high ^= term >>> -shift;
            shift -= 9;
        } while (shift > 0);
        z[offset] = 0x1ffffffffffffffL & low;
        // z[offset] keeps the low 57 bits of the product and z[offset + 1] the bits above them.
        // That word is built from high, the top bits of low and a correction term that is nonzero
        // only when bit 56 of y is set, since y << 7 >> 63 spreads that bit over the whole word.
        z[offset + 1] = ((x & 0x100804020100800L & y << 7 >> 63) >>> 8 ^ high) << 7 ^ low >>> 57;
    }

    public static void implSquare(long[] x, long[] zz) {
        // Squaring a binary polynomial only moves bit i to bit 2i, so spreading the two input
        // words into four, with zero bits in between, gives the whole product.
        Interleave.expand64To128(x, 0, 2, zz, 0);
    }

    public static boolean requiresRequestBody(String method) {
        // The comparison is case-sensitive, so "post" gives false.
        return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE")
                || method.equals("MOVE");
    }

    public static final boolean isOneOrTwo(int value) {
        return value == 1 || value == 2;
    }

    public static boolean isValidEmail(CharSequence value) {
        // TextUtils.isEmpty is true for null as well as for an empty sequence, so both give false
        // before the pattern is tried.
        return !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    public static final KeyframesSpec keyframes(Function1 init) {
        // The spec is built only after init has run, so every keyframe init adds to the config is
        // in place when KeyframesSpec reads it.
        KeyframesSpec.Config config = new KeyframesSpec.Config<>();
        init.invoke(config);
        return new KeyframesSpec<>(config);
    }

    public static final int mapCapacity(int expectedSize) {
        // Sizes a table so expectedSize entries fit under a 0.75 load factor. Below 3, one is
        // added (2 gives 3); up to 2^30 the size is divided by 0.75 plus one (12 gives 17); larger
        // sizes get Integer.MAX_VALUE; negative sizes come back unchanged.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    public static String interleave(String first, String second) {
        int lengthDifference = first.length() - second.length();
        // first must be as long as second or one char longer, and characters alternate starting
        // with first, so "ace" and "bd" give "abcde".
        if (lengthDifference < 0 || lengthDifference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    // Carry-less product of two polynomials reduced by the given modulus polynomial.
    public static int multiplyMod(int a, int b, int modulus) {
        // Shift-and-add with XOR, keeping each shifted b below 2^degree(modulus) so the product
        // stays reduced. With modulus 7 (x²+x+1) and 3 times 3: the product takes b=3, b shifts to
        // 6, reaches the limit 4 and becomes 1, the product takes 1 and ends at 2. A reduced b of
        // zero returns 0 without looping.
        int reducedA = reduceMod(a, modulus);
        int reducedB = reduceMod(b, modulus);
        int product = 0;
        if (reducedB != 0) {
            int limit = 1 << degree(modulus);
            while (reducedA != 0) {
                if ((byte) (reducedA & 1) == 1) {
                    product ^= reducedB;
                }
                reducedA >>>= 1;
                reducedB <<= 1;
                if (reducedB >= limit) {
                    reducedB ^= modulus;
                }
            }
        }
        return product;
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        // tt holds the four-word unreduced product plus the scratch slots implMulw writes, hence
        // eight entries; reduce then folds it to two words in z.
        long[] tt = new long[8];
        implMultiply(x, y, tt);
        reduce(tt, z);
    }

    public static void multiplyAddToExt(long[] x, long[] y, long[] zz) {
        // The unreduced product is XORed into zz, which stays in four-word form; passing zz as
        // both input and output works because addExt reads each word before writing it.
        long[] tt = new long[8];
        implMultiply(x, y, tt);
        addExt(zz, tt, zz);
    }

    public static boolean permitsRequestBody(String method) {
        // Any method other than GET and HEAD counts as permitting a body, unknown names included.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    // Prepends a no-op animator that lasts as long as the longest one, so the set spans all of them.
    public static void playTogether(AnimatorSet set, List animators) {
        // Animators of 300 ms after a 100 ms delay and of 500 ms with no delay give a 500 ms
        // placeholder. The list is changed in place, so it must support add, and the placeholder's
        // ofInt(0, 0) changes no value.
        int size = animators.size();
        long totalDuration = 0L;
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) animators.get(index);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(totalDuration);
        animators.add(0, animator);
        set.playTogether(animators);
    }

    public static void reduce(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        // Folds bits at and above position 113 into the low 113 bits. x3 is folded into x2 and x1,
        // the enlarged x2 into x1 and x0, and the bits of x1 above 49 (carry) into x0 at shifts 0
        // and 9. z[1] is masked to 49 bits, so the result spans 64 + 49 = 113 bits.
        long folded2 = x2 ^ (x3 >>> 40 ^ x3 >>> 49);
        long folded1 = x1 ^ (x3 << 15 ^ x3 << 24) ^ (folded2 >>> 40 ^ folded2 >>> 49);
        long carry = folded1 >>> 49;
        z[0] = x0 ^ (folded2 << 15 ^ folded2 << 24) ^ carry ^ carry << 9;
        z[1] = 0x1ffffffffffffL & folded1;
    }

    public static int reduceMod(int value, int divisor) {
        // A zero divisor prints to System.err and returns 0 instead of throwing.
        if (divisor == 0) {
            System.err.println("Error: to be divided by 0");
            return 0;
        }
        // Each step XORs in the divisor, shifted so it lines up with value's top bit, until
        // value's degree drops below the divisor's: 13 (x³+x²+1) reduced by 7 becomes 13 ^ 14 = 3.
        // A zero value has degree -1 and comes back unchanged.
        for (; degree(value) >= degree(divisor); value ^= divisor << degree(value) - degree(divisor)) {}
        return value;
    }

    public static final void resume(ResultHolder task, Continuation delegate, boolean undispatched) {
        // The state is taken once and both the failure check and the success value are read from
        // that one snapshot.
        Object state = task.takeState();
        Throwable exception = task.getExceptionalResult(state);
        Object result;
        if (exception != null) {
            result = Results.createFailure(exception);
        } else {
            result = task.getSuccessfulResult(state);
        }
        // Undispatched resumption runs the inner continuation on the current thread with its
        // context's thread elements installed. The finally block restores the old values even when
        // resumeWith throws, but skips that when an undispatched completion exists and its
        // clearThreadContext returns false.
        if (undispatched) {
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Continuation continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
            ScopeState undispatchedCompletion;
            if (oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS) {
                undispatchedCompletion = ThreadContext.updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                undispatchedCompletion = null;
            }
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextUtils.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    public static final KSerializer longSerializer(LongCompanion companion) {
        // The companion argument only picks this overload; the shared LongSerializer instance is
        // returned whatever is passed, and the char, unit, int and string variants below work the
        // same way.
        return LongSerializer.INSTANCE;
    }

    public static final JsonPrimitive numberPrimitive(Number number) {
        if (number == null) {
            // A null number maps to the JsonNull singleton; the literal's false flag is the one
            // stringPrimitive sets to true.
            return JsonNull.INSTANCE;
        }
        return new JsonLiteral(number, false);
    }

    public static final KSerializer charSerializer(r companion) {
        return CharSerializer.INSTANCE;
    }

    public static final JsonPrimitive stringPrimitive(String value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        return new JsonLiteral(value, true);
    }

    public static final KSerializer unitSerializer(UnitMarker marker) {
        return UnitSerializer.INSTANCE;
    }

    public static final KSerializer listSerializer(KSerializer elementSerializer) {
        // A new ListSerializer is built on each call, unlike the singleton serializers.
        return new ListSerializer<>(elementSerializer);
    }

    public static final KSerializer intSerializer(IntCompanion companion) {
        return IntSerializer.INSTANCE;
    }

    public static final KSerializer pairSerializer(KSerializer firstSerializer, KSerializer secondSerializer) {
        return new PairSerializer<>(firstSerializer, secondSerializer);
    }

    public static final KSerializer stringSerializer(StringCompanion companion) {
        return StringSerializer.INSTANCE;
    }

    public static void addExt(long[] xx, long[] yy, long[] zz) {
        // zz may be the same array as xx or yy, since each index is read before it is written.
        zz[0] = xx[0] ^ yy[0];
        zz[1] = xx[1] ^ yy[1];
        zz[2] = xx[2] ^ yy[2];
        long x3 = xx[3];
        zz[3] = yy[3] ^ x3;
    }

    public static final String randomRangeMessage(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static void square(long[] x, long[] z) {
        // implSquare writes four words into tt, and reduce folds them back to two in z.
        long[] tt = new long[4];
        implSquare(x, tt);
        reduce(tt, z);
    }

    public static void squareN(long[] x, int n, long[] z) {
        // The first squaring runs before n is checked, so n of 0 or less still squares once; n = 3
        // squares and reduces three times, giving x to the 8th power.
        long[] tt = new long[4];
        implSquare(x, tt);
        while (true) {
            reduce(tt, z);
            if (--n <= 0) {
                return;
            }
            implSquare(z, tt);
        }
    }

    public static void logDebug(String tag, String format, Object arg) {
        // The tag goes through tagFor, so "Uploader" logs as "TransportRuntime.Uploader"; a format
        // needing more than the one argument makes String.format throw.
        Log.d(tagFor(tag), String.format(format, arg));
    }

    public static final Map toSingletonMap(Map map) {
        // Only the first entry the iterator returns is kept; an empty map makes next() throw
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singleton;
    }

    public static void logDebugArgs(String tag, String format, Object... args) {
        Log.d(tagFor(tag), String.format(format, args));
    }

    public static final TweenSpec tween(int durationMillis, int delayMillis, Easing easing) {
        return new TweenSpec<>(durationMillis, delayMillis, easing);
    }

    // Index of the highest set bit, or -1 for zero.
    public static int degree(int value) {
        // Counts unsigned right shifts until no bit is left: 13 gives 3, 1 gives 0, and any
        // negative value gives 31 because >>> shifts in zeros.
        int degree = -1;
        for (; value != 0; value >>>= 1) {
            degree++;
        }
        return degree;
    }

    public static TweenSpec tweenWithDefaults(int durationMillis, int delayMillis, Easing easing, int defaultMask) {
        // Set bits 1, 2 and 4 replace duration, delay and easing with 300 ms, 0 ms and
        // Easings.DEFAULT_EASING before delegating to tween.
        if ((defaultMask & 1) != 0) {
            durationMillis = 300;
        }
        if ((defaultMask & 2) != 0) {
            delayMillis = 0;
        }
        if ((defaultMask & 4) != 0) {
            easing = Easings.DEFAULT_EASING;
        }
        return tween(durationMillis, delayMillis, easing);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tagFor(tag), message, throwable);
    }

    public static final Void unexpectedJson(JsonElement element, String expected) {
        // Never returns normally: the exception names the element's runtime class and the expected
        // kind.
        throw new IllegalArgumentException(StringBuilders.create("Element ")
                .append(Reflection.getOrCreateKotlinClass(element.getClass())).append(" is not a ")
                .append(expected).toString());
    }

    // Hash bit mixing.
    public static int smear(int hashCode) {
        // The value is multiplied, rotated left 15 bits and multiplied again; each product is
        // computed in long and narrowed, keeping only the low 32 bits just as int overflow would.
        // smearHash below repeats the same steps.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    public static final int log2(int value) {
        // Floor of the base-2 logarithm: 8 and 9 both give 3, 0 gives -1 and negative values give
        // 31.
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    public static boolean equal(Object a, Object b) {
        boolean result = false;
        // Identical references, two nulls included, are equal; otherwise a null first argument is
        // unequal and a non-null one decides through its equals. objectsEqual below applies the
        // same rule.
        if (a != b) {
            if (a == null) {
                return result;
            }
            if (!a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    public static View findViewInChildren(View view, int id) {
        // Only descendants are searched: the view itself is never matched, and a view that is not
        // a ViewGroup returns null. Children are tried in index order and the first subtree
        // holding the id wins.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static int smearHash(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    public static boolean objectsEqual(Object a, Object b) {
        boolean result = false;
        if (a != b) {
            if (a == null) {
                return result;
            }
            if (!a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isOdd(int value) {
        return (value & 1) != 0;
    }

    public static final String getGraphUrl() {
        Object[] args = new Object[1];
        args[0] = AnalyticsInitializer.getGraphDomain();
        return android.support.v4.media.a_2.d(args, 1, "https://graph.%s", "java.lang.String.format(format, *args)");
    }

    public static final int getInt(JsonPrimitive primitive) {
        // Content that is not an int, such as "1.5" or "true", makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(primitive.getContent());
    }

    public static final JsonPrimitive getJsonPrimitive(JsonElement element) {
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        if (primitive == null) {
            // unexpectedJson always throws, so the next line is not reached.
            unexpectedJson(element, "JsonPrimitive");
            throw null;
        }
        return primitive;
    }

    public static final MonotonicFrameClock getMonotonicFrameClock(CoroutineContext context) {
        MonotonicFrameClock clock = context.get(MonotonicFrameClock.Key.INSTANCE);
        // A context without a frame clock is reported with IllegalStateException rather than a
        // null return.
        if (clock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext."
                    .toString());
        }
        return clock;
    }

    public static final KSerializer nullable(KSerializer serializer) {
        // A serializer whose descriptor is already nullable is returned as is, so the result is
        // never wrapped twice.
        return !serializer.getDescriptor().isNullable() ? new LenientNullableSerializer<>(serializer) : serializer;
    }

    public static String tagFor(String tag) {
        return Strings.concat("TransportRuntime.", tag);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tagFor(tag), message);
    }

    public void logClockSkew() {
        // Skipped once the crash shield flags this instance; a failure while logging goes to the
        // shield.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            Logger.Companion.log(LoggingBehavior.APP_EVENTS, "", "Clock skew detected");
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }

    public String getAppSignatureHash(Context context) {
        boolean crashing = CrashShieldHandler.isObjectCrashing(this);
        String hash = null;
        if (crashing) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // The cache key is the app version name, so a new version computes the hash again; a
            // null version name becomes the key "null" through string concatenation.
            String versionKey = "" + packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences",
                    0);
            String cached = preferences.getString(versionKey, null);
            // A cached value is reused only at exactly 32 characters; anything else is computed
            // again and overwritten.
            if (cached != null && cached.length() == 32) {
                return cached;
            }
            // The checksum comes from the context first and, if that yields null, from the
            // installed package file at sourceDir; the result, null included, is written back with
            // apply, which saves asynchronously.
            String computed = ChecksumUtils.computeChecksum(context, null);
            if (computed == null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                computed = ChecksumUtils.computeChecksumFromFile(applicationInfo.sourceDir);
            }
            preferences.edit().putString(versionKey, computed).apply();
            hash = computed;
        } catch (Exception e) {
            // The hash stays null when the package or its file can't be read.
        } catch (Throwable e) {
            // Throwables that are not Exceptions go to the crash shield, and the method still
            // returns null.
            CrashShieldHandler.handleThrowable(e, this);
        }
        return hash;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(...) where a
        // value is needed.
        throw (T) thrown;
    }
}
