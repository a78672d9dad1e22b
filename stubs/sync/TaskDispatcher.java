// Stand-in for Google datatransport's SynchronizationGuard (re-homed as sync.TaskDispatcher), named by Fragments/ResultCallbackAdapter.
package sync;

public final class TaskDispatcher {

    public interface TaskSuccessListener {
        Object reloadAll();
    }
}
