/*
 * Runnable whose work is picked by a case id given at construction, with the target object as the
 * subject of that work. Id 0 does nothing; id 1 runs a ScheduledWorker's process step; id 2 walks
 * the view tree of a ViewScanner's activity and hands each non-sensitive view with short,
 * non-empty text to ViewProcessor; any other id treats the target as a Context and notifies every
 * registered AppStateListener. Cases 1 and 2 are skipped while CrashGuard reports their class as
 * crashing, and throwables from them go to CrashGuard instead of propagating.
 */
package com.app.EdugorillaTest1.Fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import appstate.AppStateNotifier;
import appstate.ListenerFailureMessage;
import appstate.NotifyFailureMessage;

import kotlin.jvm.internal.Intrinsics;

import crashguard.CrashGuard;

import java.util.Iterator;
import java.util.Set;

import listeners.AppStateListener;

import logs.LogManager;

import privacy.SensitiveViewChecker;

import tracking.ScheduledWorker;

import viewscan.ViewInspector;
import viewscan.ViewProcessor;
import viewscan.ViewScanner;

import viewutil.ViewUtils;

public final class BackgroundTask implements Runnable {
    public final int caseId;
    public final Object target;

    public BackgroundTask(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                return;
            case 1:
                {
                    ScheduledWorker worker = (ScheduledWorker) this.target;
                    ScheduledWorker.Companion companion = ScheduledWorker.companion;
                    // Once CrashGuard reports ScheduledWorker as crashing, the task does nothing
                    // at all rather than calling process again.
                    if (!CrashGuard.isCrashing(ScheduledWorker.class)) {
                        try {
                            Intrinsics.checkNotNullParameter(worker, "this$0");
                            worker.process();
                        } catch (Throwable th) {
                            CrashGuard.handleThrowable(th, ScheduledWorker.class);
                        }
                    }
                    return;
                }
            case 2:
                {
                    ViewScanner scanner = (ViewScanner) this.target;
                    ViewScanner instance = ViewScanner.instance;
                    if (!CrashGuard.isCrashing(ViewScanner.class)) {
                        try {
                            Intrinsics.checkNotNullParameter(scanner, "this$0");
                            try {
                                // The activity reference is read twice, once for the root view and
                                // once for the activity; if either read yields null the scan is
                                // skipped.
                                View rootView = ViewUtils.getRootView(scanner.activityRef.get());
                                Activity activity = scanner.activityRef.get();
                                if (rootView != null && activity != null) {
                                    ViewInspector inspector = ViewInspector.instance;
                                    for (View view : ViewInspector.getChildViews(rootView)) {
                                        // Views that SensitiveViewChecker marks are passed over
                                        // before their text is read.
                                        if (SensitiveViewChecker.isSensitive(view)) {
                                            continue;
                                        }
                                        ViewInspector textInspector = ViewInspector.instance;
                                        String text = ViewInspector.getText(view);
                                        // Only text of 1 to 300 characters is processed: an empty
                                        // label or a 301-character block is skipped.
                                        if (text.length() > 0 && text.length() <= 300) {
                                            ViewProcessor.Companion processor = ViewProcessor.companion;
                                            // The activity's local class name is passed with each
                                            // view and the root to the processor.
                                            String localClassName = activity.getLocalClassName();
                                            Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                            processor.process(view, rootView, localClassName);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Failures while scanning the views are ignored.
                            }
                        } catch (Throwable th) {
                            // Throwables that escape the inner catch, such as Errors, are reported
                            // to CrashGuard under ViewScanner.
                            CrashGuard.handleThrowable(th, ViewScanner.class);
                        }
                    }
                    return;
                }
            default:
                {
                    // Any id other than 0, 1 or 2 takes this branch, so the target must be a
                    // Context.
                    Context context = (Context) this.target;
                    AppStateNotifier notifier = AppStateNotifier.instance;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Set<AppStateListener> listeners = AppStateNotifier.listeners;
                    Intrinsics.checkNotNullExpressionValue(listeners, "listeners");
                    // Iteration holds the listener set's lock, so other threads that also
                    // synchronize on it cannot change the set mid-loop.
                    synchronized (listeners) {
                        try {
                            Iterator<AppStateListener> iterator = listeners.iterator();
                            while (iterator.hasNext()) {
                                // Each listener is guarded on its own: an Exception from one is
                                // logged at level 1 with ListenerFailureMessage and the remaining
                                // listeners still run.
                                try {
                                    iterator.next().onAppStateChanged(context);
                                } catch (Exception e) {
                                    LogManager.instance.log(1, e, ListenerFailureMessage.INSTANCE);
                                }
                            }
                        } catch (Exception e) {
                            // A failure of the iteration itself ends the loop and is logged with
                            // NotifyFailureMessage.
                            LogManager.instance.log(1, e, NotifyFailureMessage.INSTANCE);
                        }
                    }
                    return;
                }
        }
    }
}
