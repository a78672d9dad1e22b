// Stand-in for the Facebook SDK's instrument file writer (InstrumentUtility.writeFile), named by Adapter/MultiCallback:
// keeps each report's text under its file name in memory.
package storage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportStore {

    private static final Map<String, String> files = new LinkedHashMap<>();

    public static synchronized void save(String name, String content) {
        files.put(name, content);
    }
}
