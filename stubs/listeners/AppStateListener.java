// Stand-in for the analytics SDK's app-state listener (re-homed as listeners.AppStateListener), named by Fragments/BackgroundTask.
package listeners;

import android.content.Context;

public interface AppStateListener {
    void onAppStateChanged(Context context);
}
