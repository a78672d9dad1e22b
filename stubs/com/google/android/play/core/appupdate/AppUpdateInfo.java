// Stand-in for Play Core's AppUpdateInfo (the Play Store is not rebuilt here): the installed and the offered version
// of the app; an update is available when the offered one is newer.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {

    private final String packageName;
    private final long installedVersionCode;
    private final long availableVersionCode;

    AppUpdateInfo(String packageName, long installedVersionCode, long availableVersionCode) {
        this.packageName = packageName;
        this.installedVersionCode = installedVersionCode;
        this.availableVersionCode = availableVersionCode;
    }

    public String packageName() {
        return packageName;
    }

    public int updateAvailability() {
        return availableVersionCode > installedVersionCode
                ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // Any available update allows both types here; the real answer comes from the Play Store.
        return (appUpdateType == AppUpdateType.FLEXIBLE || appUpdateType == AppUpdateType.IMMEDIATE)
                && updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
