/*
 * Runs one of four startup tasks picked by kind, with two untyped fields whose types depend on
 * that kind. Kind 0 schedules delayed profile installation through ContextTask. Kind 1 sends a
 * one-time install event for an application id and stores the time of the first success in shared
 * preferences. Kind 2 adds to an observer registry's pending or resolved collection under its
 * lock. Any other kind calls a ContextInitializer's initialize. The two-argument constructor fixes
 * kind 1, with value as the Context and extra as the application id.
 */
package app.startup;

import analytics.AnalyticsInitializer;
import analytics.GraphApiService;
import analytics.JsonRequestManager;
import analytics.SdkException;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import attribution.AttributionIdProvider;

import core.ContextInitializer;

import errors.ErrorReporter;

import app.events.EventPublisher;

import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import registry.ObserverRegistry;

import tracking.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import values.ValueHolder;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object extra;
    public final Object value;

    public MultiTaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.extra = obj;
        this.value = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.extra;
                Context context = (Context) this.value;
                Objects.requireNonNull(profileInstallerInitializer);
                // From API 28 the handler is created async, so its messages are not held back by
                // sync barriers; older releases get a plain main-looper handler. The delay below
                // is nextInt(1000), giving 0 to 999, plus 5000, so a draw of 437 posts after 5437
                // ms.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.Handler28.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Delays the task by 5 to 6 seconds
                handler.postDelayed(new ContextTask(context, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 1:
                Context context2 = (Context) this.value;
                String str = (String) this.extra;
                AnalyticsInitializer analyticsInitializer = AnalyticsInitializer.INSTANCE;
                Intrinsics.checkNotNullParameter(context2, "$applicationContext");
                Intrinsics.checkNotNullParameter(str, "$applicationId");
                AnalyticsInitializer analyticsInitializer2 = AnalyticsInitializer.INSTANCE;
                // All install reporting is skipped while the error reporter marks the initializer
                // as disabled.
                if (!ErrorReporter.isDisabled(analyticsInitializer2)) {
                    try {
                        AttributionIdProvider attributionIdProvider = AttributionIdProvider.fromContext(context2);
                        SharedPreferences sharedPreferences = context2.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                        // The key is the application id followed by "ping", so each id keeps its
                        // own timestamp. An absent key reads as 0, meaning no successful ping yet.
                        String pingKey = Intrinsics.stringPlus(str, "ping");
                        long lastPing = sharedPreferences.getLong(pingKey, 0L);
                        JSONObject eventJson;
                        try {
                            EventPublisher eventPublisher = EventPublisher.INSTANCE;
                            eventJson = EventPublisher.buildEvent(EventPublisher.EventType.MOBILE_INSTALL_EVENT, attributionIdProvider, AnalyticsTracker.DeviceInfoSource.read(context2), AnalyticsInitializer.getLimitEventUsage(context2), context2);
                        } catch (JSONException e) {
                            // JSON building failures are rethrown as SdkException, which the
                            // Exception catch below then swallows.
                            throw new SdkException("An error occurred while publishing install.", e);
                        }
                        // An application id of "123" gives the request path "123/activities".
                        String format = String.format("%s/activities", Arrays.copyOf(new Object[]{str}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                        Objects.requireNonNull((GraphApiService) AnalyticsInitializer.graphApiService);
                        // The request is built on every run, but the && below short-circuits, so
                        // it is only executed while the stored ping time is still 0.
                        JsonRequestManager request = JsonRequestManager.creator.create(null, format, eventJson, null);
                        // Records the first successful install ping
                        if (lastPing == 0 && request.execute().error == null) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putLong(pingKey, System.currentTimeMillis());
                            edit.apply();
                        }
                    } catch (Exception unused2) {
                    } catch (Throwable th) {
                        // Throwables that are not Exceptions, such as Errors, reach the reporter;
                        // ordinary Exceptions end silently in the catch above.
                        ErrorReporter.report(th, analyticsInitializer2);
                    }
                }
                return;
            case 2:
                ObserverRegistry observerRegistry = (ObserverRegistry) this.extra;
                ValueHolder valueHolder = (ValueHolder) this.value;
                Object obj = valueHolder;
                // While resolved is null, the ValueHolder itself is queued in pending; once
                // resolved exists, the holder's current value goes straight into it. The null
                // check and the add share one lock on the registry, so resolved cannot change
                // between them for code that locks the same object.
                synchronized (observerRegistry) {
                    (observerRegistry.resolved == null ? observerRegistry.pending : observerRegistry.resolved).add(observerRegistry.resolved == null ? obj : valueHolder.get());
                }
                return;
            default:
                ContextInitializer contextInitializer = (ContextInitializer) this.extra;
                Context context3 = (Context) this.value;
                Intrinsics.checkNotNullParameter(contextInitializer, "this$0");
                Intrinsics.checkNotNullParameter(context3, "$context");
                // Both arguments are null-checked first, so a missing initializer or context fails
                // before initialize runs.
                contextInitializer.initialize(context3);
                return;
        }
    }

    /**
     * Shortcut for kind 1, taking the arguments in the opposite order to the general constructor.
     */
    public MultiTaskRunnable(Context value, String extra) {
        this.kind = 1;
        this.value = value;
        this.extra = extra;
    }
}
