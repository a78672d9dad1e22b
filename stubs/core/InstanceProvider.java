// Stand-in for the MoEngage SDK's per-instance provider (CoreInstanceProvider, re-homed as core.InstanceProvider; analytics is stood in, nothing leaves the device), named by app/fragment/strict/DispatchRunnable.
package core;

import android.content.Context;

import com.moengage.core.Properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger;

public final class InstanceProvider {

    private static final Map<SdkInstance, Controller> controllers = new HashMap<>();
    private static final Map<SdkInstance, DataSyncManager> syncManagers = new HashMap<>();
    private static final Map<SdkInstance, Repository> repositories = new HashMap<>();
    private static final Map<SdkInstance, Cache> caches = new HashMap<>();

    public static final class SdkInstance {
        public final Logger logger = new Logger();
        public final Config config = new Config();
    }

    public static final class Config {
        public boolean isEnabled = true;
    }

    public static final class SessionHandler {
        private long backgroundAt;

        public void onAppBackground(Context context) {
            backgroundAt = System.currentTimeMillis();
        }
    }

    public static final class Controller {
        private final SessionHandler sessionHandler = new SessionHandler();
        private final List<String> trackedEvents = new ArrayList<>();

        public SessionHandler getSessionHandler() {
            return sessionHandler;
        }

        /**
         * Only the event name is kept here; MoEngage's controller also builds the event from its
         * properties and stores it for sync.
         */
        public void trackEvent(Context context, String name, Properties properties) {
            trackedEvents.add(name);
        }
    }

    public static final class DataSyncManager {
        private int syncs;

        /**
         * Only counts calls here; MoEngage sends the stored data to its servers.
         */
        public void syncData() {
            syncs++;
        }
    }

    public static final class LocalStore {
        private final Set<String> screenNames = new LinkedHashSet<>();

        public void saveScreenNames(Set<String> names) {
            screenNames.addAll(names);
        }
    }

    public static final class Repository {
        public final LocalStore localStore = new LocalStore();
    }

    public static final class Cache {
        public final Set<String> screenNames = new LinkedHashSet<>();
    }

    public static synchronized Controller getController(SdkInstance sdkInstance) {
        return controllers.computeIfAbsent(sdkInstance, key -> new Controller());
    }

    public static synchronized DataSyncManager getDataSyncManager(Context context, SdkInstance sdkInstance) {
        return syncManagers.computeIfAbsent(sdkInstance, key -> new DataSyncManager());
    }

    public static synchronized Repository getRepository(Context context, SdkInstance sdkInstance) {
        return repositories.computeIfAbsent(sdkInstance, key -> new Repository());
    }

    public static synchronized Cache getCache(SdkInstance sdkInstance) {
        return caches.computeIfAbsent(sdkInstance, key -> new Cache());
    }
}
