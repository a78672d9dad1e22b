// Stand-in for the services SDK's parcelable request (minified db.c0_2, named by app/io/TaggedBuffer.h).
package db;

public final class c0_2 {

    public final String name;
    public final String key;
    public final byte[] payload;

    public c0_2(String name, String key, byte[] payload) {
        this.name = name;
        this.key = key;
        this.payload = payload;
    }
}
