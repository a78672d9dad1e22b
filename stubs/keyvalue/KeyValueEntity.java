// Stand-in for the analytics SDK's key-value row (MoEngage KeyValueEntity, mapped by app/storage/SqlEntityMapper);
// an id of -1 means not stored yet.
package keyvalue;

public final class KeyValueEntity {

    public final long id;
    public final String key;
    public final String value;
    public final long timestamp;

    public KeyValueEntity(long id, String key, String value, long timestamp) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }
}
