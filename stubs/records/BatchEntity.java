// Stand-in for the analytics SDK's data batch row (MoEngage, mapped by app/storage/SqlEntityMapper); id -1 = not stored.
package records;

import org.json.JSONObject;

public final class BatchEntity {

    public final long id;
    public final JSONObject data;

    public BatchEntity(long id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
