// Stand-in for the services SDK's registration (minified sd.u_2, named by app/io/TaggedBuffer.h).
package sd;

public class u_2 {

    public i0 g;
    public boolean o;
    public qd.b_2 r;
    public Object b;
}
