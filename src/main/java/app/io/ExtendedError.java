/*
 * Adds final error code, timestamp and detail fields to a TaggedBuffer, passing value and content
 * to its constructor.
 */
package app.io;

public final class ExtendedError extends TaggedBuffer {
    final public int code;
    final public long timestamp;
    final public String detail;

    public ExtendedError(int value, String content, int code, long timestamp, String detail) {
        super(value, content);
        this.code = code;
        this.timestamp = timestamp;
        this.detail = detail;
    }
}
