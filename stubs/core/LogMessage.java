// Stand-in for the MoEngage SDK's log message of a failed instance initialisation (re-homed as core.LogMessage), named by app/startup/ContextTask.
package core;

import kotlin.jvm.functions.Function0;

public final class LogMessage implements Function0<String> {

    public static final LogMessage INSTANCE = new LogMessage();

    @Override
    public String invoke() {
        return "ServiceLocator: initialising the instances failed";
    }
}
