// Stand-in for the MoEngage SDK's log message of the instance initialisation (re-homed as core.LogTags), named by app/startup/ContextTask.
package core;

import kotlin.jvm.functions.Function0;

public final class LogTags implements Function0<String> {

    public static final LogTags INSTANCE = new LogTags();

    @Override
    public String invoke() {
        return "ServiceLocator: initialising the instances";
    }
}
