// Stand-in for the MoEngage SDK's app-close log message (re-homed as lifecycle.AppCloseLogMessage), named by app/fragment/strict/DispatchRunnable.
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class AppCloseLogMessage implements Function0<String> {

    public AppCloseLogMessage(AppCloseHandler handler) {
    }

    @Override
    public String invoke() {
        return "AppCloseHandler: app closing";
    }
}
