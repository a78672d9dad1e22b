// Stand-in for the int sink (a vendor writer, not identified) named by Adapter/MiscUtilsKt.writeThreeInts.
package encoding;

import java.util.ArrayList;
import java.util.List;

public class IntWriter {

    private final List<Integer> values = new ArrayList<>();

    public void write(int value) {
        values.add(value);
    }
}
