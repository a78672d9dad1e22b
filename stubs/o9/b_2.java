// Stand-in for Google datatransport's Encoding (obfuscated o9.b_2; transport-runtime is not on the class path), named by Fragments/CallbackDispatcher, Views/DbCursorFunction and Views/MultiActionHandler.
package o9;

public final class b_2 {

    private final String name;

    public b_2(String name) {
        this.name = name;
    }
}
