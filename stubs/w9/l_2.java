// Stand-in for Google datatransport's SQLite event store internals (obfuscated w9.l_2), named by Fragments/CallbackDispatcher, Views/DbCursorFunction, Views/MultiActionHandler and Views/AllExamsLoadCallback (no event is sent, so none is pending).
package w9;

import java.util.ArrayList;

public final class l_2 {

    public static final o9.b_2 e = new o9.b_2("proto");

    /** The pending events of a transport context: no event is sent from this build, so none are pending. */
    public Iterable<Object> Z(r9.i_2 context) {
        return new ArrayList<>();
    }

    public interface b_2<T, U> {
        U apply(T input);
    }

    public static final class c_2 {
        private final String key;
        private final String value;

        public c_2(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
