// Stand-in for a bundled SDK's spec type (minified o6.a_2, named by app/io/TaggedBuffer.b).
package o6;

public class a_2 {
}
