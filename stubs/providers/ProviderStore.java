// Stand-in for the MoEngage SDK's instance store (re-homed as providers.ProviderStore), named by app/startup/ContextTask.
package providers;

import java.util.LinkedHashMap;

import entries.ServiceEntry;

public final class ProviderStore {

    public static final ProviderStore INSTANCE = new ProviderStore();

    public static final LinkedHashMap<String, ServiceEntry> entries = new LinkedHashMap<>();
}
