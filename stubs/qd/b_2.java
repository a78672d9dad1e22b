// Stand-in for the services SDK's request pair (minified qd.b_2, named by app/io/TaggedBuffer.h).
package qd;

public final class b_2 {

    public final String a;
    public final String b;

    public b_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
