// Stand-in for the MoEngage SDK's lifecycle handling (re-homed as core.LifecycleManager), named by app/fragment/strict/DispatchRunnable.
package core;

import lifecycle.AppCloseHandler;

public final class LifecycleManager {

    public final AppCloseHandler appCloseHandler;

    public LifecycleManager(AppCloseHandler appCloseHandler) {
        this.appCloseHandler = appCloseHandler;
    }
}
