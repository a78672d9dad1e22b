// Stand-in for the analytics SDK's app-state notifier (re-homed as appstate.AppStateNotifier), named by Fragments/BackgroundTask.
package appstate;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import listeners.AppStateListener;

public final class AppStateNotifier {

    public static final AppStateNotifier instance = new AppStateNotifier();

    public static final Set<AppStateListener> listeners = Collections.synchronizedSet(new LinkedHashSet<>());
}
