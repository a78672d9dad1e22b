/*
 * Deferred task whose kind code picks what runs and how its two untyped fields are cast, so a
 * mismatched kind and argument pair fails with ClassCastException at run time. Kind 0 hands a
 * fragment strict-mode violation to the policy's listener. Kind 1 runs the SDK's app-close
 * sequence for a lifecycle manager and context. Any other kind runs a job's task and then passes
 * the job to a completion callback.
 */
package app.fragment.strict;

import android.content.Context;

import java.util.Objects;

import com.moengage.core.Properties;
import core.InstanceProvider;
import core.LifecycleManager;
import kotlin.jvm.functions.Function1;
import jobs.Job;
import lifecycle.AppCloseErrorMessage;
import lifecycle.AppCloseHandler;
import lifecycle.AppCloseLogMessage;
import logging.Logger;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.strictmode.FragmentStrictMode.Policy policy = (androidx.fragment.app.strictmode.FragmentStrictMode.Policy) this.first;
                androidx.fragment.app.strictmode.Violation violation = (androidx.fragment.app.strictmode.Violation) this.second;
                policy.getListener$fragment_release().onViolation(violation);
                return;
            case 1:
                LifecycleManager manager = (LifecycleManager) this.first;
                Context context = (Context) this.second;
                AppCloseHandler handler = manager.appCloseHandler;
                Objects.requireNonNull(handler);
                try {
                    Logger.logDefault(handler.sdkInstance.logger, 0, null, new AppCloseLogMessage(handler), 3);
                    // When the SDK config is disabled only the log line is written; otherwise the
                    // steps run in order: close handling, session moved to background, an
                    // MOE_APP_EXIT event, a data sync, then saving the cached screen names.
                    if (handler.sdkInstance.config.isEnabled) {
                        handler.onAppClose(context);
                        InstanceProvider.getController(handler.sdkInstance).getSessionHandler().onAppBackground(context);
                        InstanceProvider.getController(handler.sdkInstance).trackEvent(context, "MOE_APP_EXIT", new Properties());
                        InstanceProvider.getDataSyncManager(context, handler.sdkInstance).syncData();
                        InstanceProvider.getRepository(context, handler.sdkInstance).localStore.saveScreenNames(InstanceProvider.getCache(handler.sdkInstance).screenNames);
                    }
                } catch (Exception e) {
                    // An exception from any step is logged here rather than escaping, and the
                    // steps after the failing one are skipped.
                    handler.sdkInstance.logger.log(1, e, new AppCloseErrorMessage(handler));
                }
                return;
            default:
                Job job = (Job) this.first;
                Function1 onComplete = (Function1) this.second;
                // If the task throws, the callback is not invoked and the exception propagates.
                job.task.run();
                onComplete.invoke(job);
                return;
        }
    }
}
