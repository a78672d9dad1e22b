// Stand-in for the MoEngage SDK's per-app instance (re-homed as entries.ServiceEntry), named by app/startup/ContextTask.
package entries;

import android.content.Context;

public final class ServiceEntry {

    public final String appId;
    public Context context;

    public ServiceEntry(String appId) {
        this.appId = appId;
    }
}
