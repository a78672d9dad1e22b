// Stand-in for the Facebook SDK's metadata indexer (obfuscated f8.b_2), named by Views/MultiActionHandler.
package f8;

public final class b_2 {

    public static final b_2 a = new b_2();

    public static volatile boolean enabled;
}
