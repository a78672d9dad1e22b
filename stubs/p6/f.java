// Stand-in for a bundled SDK's internal contract (minified p6.f, implemented by the R8-merged app/io/TaggedBuffer):
// a test on a spec, and a remote call made with a client and a completion source.
package p6;

import android.os.RemoteException;

public interface f {

    boolean b(o6.a_2 spec);

    void h(Object client, Object completion) throws RemoteException;
}
