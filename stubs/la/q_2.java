// Stand-in for the services SDK's two-client connection state (minified la.q_2, named by app/io/TaggedBuffer):
// each client's result under one lock, the callbacks told of a suspension, and the combined result.
package la;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class q_2 {

    public final Lock m = new ReentrantLock();
    public ConnectionResult k;
    public ConnectionResult j;
    public boolean l;
    public final h1_2 b;
    public final Suspendable d;
    public ConnectionResult result;

    public q_2(h1_2 b, Suspendable d) {
        this.b = b;
        this.d = d;
    }

    public interface Suspendable {

        void g(int cause);
    }

    // Once both clients have answered, the first failure (or success) is the combined result.
    public static void n(q_2 state) {
        if (state.k != null && state.j != null) {
            state.result = state.k.isSuccess() ? state.j : state.k;
        }
    }
}
