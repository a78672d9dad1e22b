// Stand-in for a vendor registry of deferred values (re-homed as registry.ObserverRegistry), named by app/startup/MultiTaskRunnable.
package registry;

import java.util.ArrayList;
import java.util.List;

public class ObserverRegistry {

    public List<Object> pending = new ArrayList<>();
    public List<Object> resolved;
}
