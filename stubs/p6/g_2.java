// Stand-in for ChipsLayoutManager's row breaker (obfuscated p6.g_2), named by Views/MultiActionHandler.
package p6;

public interface g_2 {

    boolean a(int position);
}
