// Stand-in for the analytics SDK's scheduled worker (re-homed as tracking.ScheduledWorker), named by Fragments/BackgroundTask.
package tracking;

public final class ScheduledWorker {

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    private final Runnable work;

    public ScheduledWorker(Runnable work) {
        this.work = work;
    }

    public void process() {
        work.run();
    }
}
