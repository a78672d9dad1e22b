// Stand-in for Google datatransport's SynchronizationGuard (obfuscated x9.b_2): its critical section, named by Views/AllExamsLoadCallback.
package x9;

public final class b_2 {

    public interface a_2 {
        Object b();
    }
}
