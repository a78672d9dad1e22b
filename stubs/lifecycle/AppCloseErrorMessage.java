// Stand-in for the MoEngage SDK's app-close error message (re-homed as lifecycle.AppCloseErrorMessage), named by app/fragment/strict/DispatchRunnable.
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class AppCloseErrorMessage implements Function0<String> {

    public AppCloseErrorMessage(AppCloseHandler handler) {
    }

    @Override
    public String invoke() {
        return "AppCloseHandler: app close work failed";
    }
}
