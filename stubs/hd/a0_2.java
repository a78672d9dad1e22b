// Stand-in for a bundled SDK's value provider contract (minified hd.a0_2, implemented by app/io/TaggedBuffer).
package hd;

public interface a0_2 {

    Object a();
}
