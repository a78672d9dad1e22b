// Stand-in for the MoEngage SDK's per-instance initialiser (re-homed as providers.ProviderRegistry), named by app/startup/ContextTask.
package providers;

import android.content.Context;

import entries.ServiceEntry;

public final class ProviderRegistry {

    public static final ProviderRegistry INSTANCE = new ProviderRegistry();

    public static final class Initializer {
        private final ServiceEntry entry;

        Initializer(ServiceEntry entry) {
            this.entry = entry;
        }

        public void apply(Context context) {
            entry.context = context.getApplicationContext();
        }
    }

    public static Initializer forEntry(ServiceEntry entry) {
        return new Initializer(entry);
    }
}
