/*
 * Caps how many bytes can be read from a wrapped stream. Both read methods return -1 once the
 * budget is used up and otherwise subtract what they consume from the remaining count.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    public long remaining;

    public LimitedInputStream(InputStream inputStream, long limit) {
        this.wrapped = inputStream;
        this.remaining = limit;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.wrapped.close();
        // Zeroing the budget makes any later read return -1 at once, without touching the closed
        // wrapped stream.
        this.remaining = 0L;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        this.remaining--;
        return this.wrapped.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // The request is clamped to the budget. With 5 bytes left, a 4096-byte read asks for at
        // most 5, and the int cast is safe because the minimum never exceeds length.
        long min = Math.min(length, this.remaining);
        int read = this.wrapped.read(buffer, offset, (int) min);
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
