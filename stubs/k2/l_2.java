// Stand-in for Compose's TextUnitType equality (minified k2.l_2, named by app/io/TaggedBuffer.writeCompactLong).
package k2;

public final class l_2 {

    public static boolean a(long type, long other) {
        return type == other;
    }
}
