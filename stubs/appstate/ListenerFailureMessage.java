// Stand-in for the analytics SDK's log message of a failing app-state listener (re-homed), named by Fragments/BackgroundTask.
package appstate;

import kotlin.jvm.functions.Function0;

public final class ListenerFailureMessage implements Function0<String> {

    public static final ListenerFailureMessage INSTANCE = new ListenerFailureMessage();

    @Override
    public String invoke() {
        return "AppStateNotifier: a listener failed";
    }
}
