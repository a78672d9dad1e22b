// Stand-in for the Facebook SDK's crash shield (re-homed as errors.ErrorReporter), named by app/startup/MultiTaskRunnable.
package errors;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ErrorReporter {

    private static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static boolean isDisabled(Object owner) {
        return disabled.contains(owner);
    }

    public static void report(Throwable error, Object owner) {
        disabled.add(owner);
    }
}
