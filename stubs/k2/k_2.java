// Stand-in for Compose's TextUnit members (minified k2.k_2, named by app/io/TaggedBuffer.writeCompactLong): the unit
// type bits and the float value of a packed text unit.
package k2;

public final class k_2 {

    public static long b(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
