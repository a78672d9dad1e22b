// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer (its AAR is not on the class path; Handler28 is internal there), named by app/startup/MultiTaskRunnable.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {

    public static class Handler28 {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
