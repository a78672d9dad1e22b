// Stand-in for the analytics SDK's log message of a failed app-state notification (re-homed), named by Fragments/BackgroundTask.
package appstate;

import kotlin.jvm.functions.Function0;

public final class NotifyFailureMessage implements Function0<String> {

    public static final NotifyFailureMessage INSTANCE = new NotifyFailureMessage();

    @Override
    public String invoke() {
        return "AppStateNotifier: notifying the listeners failed";
    }
}
