// Stand-in for the Facebook SDK's crash shield (re-homed as crashguard.CrashGuard; analytics is stood in), named by Fragments/BackgroundTask.
package crashguard;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashGuard {

    private static final Set<Class<?>> crashing = Collections.synchronizedSet(new HashSet<>());

    public static boolean isCrashing(Class<?> type) {
        return crashing.contains(type);
    }

    public static void handleThrowable(Throwable error, Class<?> type) {
        crashing.add(type);
    }
}
