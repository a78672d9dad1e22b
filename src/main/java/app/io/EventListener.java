/*
 * Callback contract for entry, header, error and status events, in which the two stream-opening
 * calls return a Play services Task.
 */
package app.io;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Map;

public interface EventListener {
    void reset();

    void onEntry(int total, String name, String destination, int compression);

    Task openStream(int index, String name, String path, int id);

    void setHeaders(List<String> messages);

    void onError(int code, String message);

    Task openWithHeaders(Map<String, Long> map);

    void onStatus(int pathLength);
}
