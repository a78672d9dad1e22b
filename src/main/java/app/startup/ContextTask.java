/*
 * Runs one of two startup jobs against a Context, picked by kind. Kind 0 moves profile writing off
 * the calling thread by queuing an ActionRunnable of kind 0 on a new executor. Any other kind
 * walks every entry in ProviderStore's map and applies the registry's handler for that entry to
 * the context. Failures there are logged, not rethrown. MultiTaskRunnable posts kind 0 after a
 * delay from a main-looper handler.
 */
package app.startup;

import android.content.Context;

import core.LogMessage;
import core.LogTags;
import core.ServiceLocator;

import entries.ServiceEntry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import providers.ProviderRegistry;
import providers.ProviderStore;

import kotlin.jvm.internal.Intrinsics;

public final class ContextTask implements Runnable {
    public final int kind;
    public final Context context;

    public ContextTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A core size of 0 with zero keep-alive lets the lone worker thread end once the
                // queued task finishes.
                Context context = this.context;
                // Hands the work to a single background thread
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                ActionRunnable runnable = new ActionRunnable(context, 0);
                threadPoolExecutor.execute(runnable);
                return;
            default:
                Context context2 = this.context;
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                Intrinsics.checkNotNullParameter(context2, "$context");
                try {
                    Logger.logger.log(5, null, LogTags.INSTANCE);
                    ProviderStore providerStore = ProviderStore.INSTANCE;
                    // Entries are visited in the map's insertion order. An exception from one
                    // entry skips all later entries and goes to the catch below.
                    for (ServiceEntry entry : (Collection<ServiceEntry>) ((LinkedHashMap) ProviderStore.entries).values()) {
                        ProviderRegistry providerRegistry = ProviderRegistry.INSTANCE;
                        ProviderRegistry.forEntry(entry).apply(context2);
                    }
                    return;
                } catch (Exception e) {
                    // Failures are logged at level 1 with the exception attached and then
                    // swallowed.
                    Logger.logger.log(1, e, LogMessage.INSTANCE);
                    return;
                }
        }
    }
}
