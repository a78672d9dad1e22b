// Stand-in for the services SDK's remote service stub (minified sd.b0_2, named by app/io/TaggedBuffer.h).
package sd;

import android.os.RemoteException;

public interface b0_2 {

    void d0(String name, String key, byte[] payload, Object listener) throws RemoteException;

    void x0(db.c0_2 request, Object listener) throws RemoteException;

    void m(String name, Object listener) throws RemoteException;

    void h0(qd.b_2 request, Object listener) throws RemoteException;
}
