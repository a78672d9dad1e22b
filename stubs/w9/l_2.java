// Stand-in for Google datatransport's SQLite event store internals (obfuscated w9.l_2), named by Fragments/CallbackDispatcher, Views/DbCursorFunction, Views/MultiActionHandler and Views/AllExamsLoadCallback (events kept in memory).
package w9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class l_2 {

    public static final o9.b_2 e = new o9.b_2("proto");

    private final Map<r9.i_2, List<Object>> events = new HashMap<>();

    public synchronized void persist(r9.i_2 context, Object event) {
        List<Object> batch = events.get(context);
        if (batch == null) {
            batch = new ArrayList<>();
            events.put(context, batch);
        }
        batch.add(event);
    }

    public synchronized Iterable<Object> Z(r9.i_2 context) {
        List<Object> batch = events.get(context);
        return batch == null ? new ArrayList<>() : new ArrayList<>(batch);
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
