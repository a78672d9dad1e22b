// Stand-in for androidx.profileinstaller's ProfileInstaller (its AAR is not on the class path; the 4-argument writeProfile and field `a` are internal there), named by app/startup/ActionRunnable.
package androidx.profileinstaller;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ProfileInstaller {

    public static final int RESULT_UNSUPPORTED_ART_VERSION = 3;
    public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;

    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);
    }

    public static final DiagnosticsCallback a = (code, data) -> {
    };

    /**
     * Writes nothing in this stub and ignores forceWriteProfile; it only reports whether the
     * baseline asset exists, unlike the library.
     */
    public static void writeProfile(Context context, Executor executor, DiagnosticsCallback callback, boolean forceWriteProfile) {
        int code;
        try {
            context.getAssets().open("dexopt/baseline.prof").close();
            code = RESULT_UNSUPPORTED_ART_VERSION;
        } catch (IOException e) {
            code = RESULT_BASELINE_PROFILE_NOT_FOUND;
        }
        int result = code;
        executor.execute(() -> callback.onResultReceived(result, null));
    }
}
