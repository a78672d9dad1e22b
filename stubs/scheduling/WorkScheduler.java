// Stand-in for Google datatransport's WorkInitializer (re-homed as scheduling.WorkScheduler), named by Fragments/ResultCallbackAdapter.
package scheduling;

import java.util.ArrayList;
import java.util.List;

import requests.RequestParams;

public final class WorkScheduler {

    public final Store store = new Store();
    public final Scheduler scheduler = new Scheduler();

    public static final class Store {
        private final List<RequestParams> contexts = new ArrayList<>();

        /**
         * Always empty here, since nothing fills contexts; the real store returns stored contexts.
         */
        public Iterable<RequestParams> loadAll() {
            return new ArrayList<>(contexts);
        }
    }

    public static final class Scheduler {
        private final List<RequestParams> scheduled = new ArrayList<>();

        public void schedule(RequestParams params, int attempt) {
            scheduled.add(params);
        }
    }
}
