// Stand-in for the services SDK's connection-suspended callback (minified la.h1_2, implemented by app/io/TaggedBuffer).
package la;

public interface h1_2 {

    void e(int cause, boolean flag);
}
