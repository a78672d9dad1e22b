// Stand-in for the services SDK's registration with a payload (minified sd.j_2, named by app/io/TaggedBuffer.h).
package sd;

public class j_2 {

    public i0 g;
    public boolean o;
    public qd.b_2 r;
    public Payload d;
    public Object b;

    public interface Payload {

        byte[] M();
    }
}
