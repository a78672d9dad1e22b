// Stand-in for the MoEngage SDK's app-close handler (re-homed as lifecycle.AppCloseHandler), named by app/fragment/strict/DispatchRunnable.
package lifecycle;

import android.content.Context;

import core.InstanceProvider;

public final class AppCloseHandler {

    public final InstanceProvider.SdkInstance sdkInstance;
    private int closes;

    public AppCloseHandler(InstanceProvider.SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /**
     * Only counts calls; the SDK's handler does real app-close work.
     */
    public void onAppClose(Context context) {
        closes++;
    }
}
