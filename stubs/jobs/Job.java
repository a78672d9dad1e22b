// Stand-in for the analytics SDK's background job (MoEngage Job, named by app/fragment/strict/PenaltyRunnable): a
// tag and the task it runs.
package jobs;

public final class Job {

    public final String tag;
    public final Runnable task;

    public Job(String tag, Runnable task) {
        this.tag = tag;
        this.task = task;
    }
}
