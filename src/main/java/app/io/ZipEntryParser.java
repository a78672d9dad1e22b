/*
 * Accumulates a ZIP local file header across successive input chunks in one growable buffer.
 * parseHeader first buffers the fixed 30-byte part and decodes the signature, size, method and
 * name length once. It then buffers the name and extra field, returning -1 until all of them are
 * present. buildEntry snapshots the buffered bytes and decoded fields, and resets the parser only
 * after a complete header.
 */
package app.io;

import java.util.Arrays;

public final class ZipEntryParser {
    public String entryName;
    private static final int HEADER_SIZE = 30;
    public int bytesBuffered;
    public int compressionMethod;
    public int nameLength;
    public long compressedSize;
    /**
     * Starts at 4096 bytes; parseHeader doubles it when a header's name and extra field need more
     * room.
     */
    public byte[] buffer = new byte[HEADER_SIZE + 4066];
    public long signature;
    public boolean invalidSignature;
    public int headerLength;

    public ZipEntryParser() {
        this.reset();
    }

    public final int parseHeader(byte[] data, int offset, int length) {
        final var consumed = this.fillBuffer(HEADER_SIZE, data, offset, length);
        if (consumed == -1) return -1;

        if (this.signature == -1L) {
            this.signature = ByteReader.readUInt32(buffer, 0);
            // 0x04034b50: local file header signature
            if (this.signature == 67324752L) {
                this.invalidSignature = false;
                this.compressedSize = ByteReader.readUInt32(buffer, 18);
                this.compressionMethod = ByteReader.readUInt16(buffer, 8);
                this.nameLength = ByteReader.readUInt16(buffer, 26);
                final var extraLength = ByteReader.readUInt16(buffer, 28);
                // For example, a 5-byte name and no extra field give headerLength 35, which is
                // where the name ends.
                this.headerLength = HEADER_SIZE + this.nameLength + extraLength;
                if (buffer.length < this.headerLength) {
                    int newSize = buffer.length;
                    // A 5000-byte name gives headerLength 5030, so 4096 doubles once to 8192.
                    do {
                        newSize += newSize;
                    } while (newSize < this.headerLength);
                    this.buffer = Arrays.copyOf(buffer, newSize);
                }
            } else {
                // headerLength then stays 30, so the following fill adds nothing and no name is
                // decoded.
                this.invalidSignature = true;
            }
        }

        // Trace: an earlier 20-byte chunk returned -1; a 100-byte chunk now supplies 10 bytes to
        // finish the fixed part, then 5 more for a 35-byte header, so the call returns 15.
        final var headerConsumed = this.fillBuffer(this.headerLength, data, offset + consumed, length - consumed);
        if (headerConsumed == -1) return -1;

        final var total = consumed + headerConsumed;
        if (!this.invalidSignature && this.entryName == null)
            this.entryName = new String(this.buffer, HEADER_SIZE, this.nameLength);

        return total;
    }

    public final void reset() {
        this.bytesBuffered = 0;
        this.nameLength = -1;
        this.signature = -1L;
        this.invalidSignature = false;
        this.headerLength = HEADER_SIZE;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.entryName = null;
    }

    public final ParsedEntry buildEntry() {
        // An incomplete header yields a partial copy flagged incomplete and leaves the state
        // intact; only a complete header resets the parser.
        if (this.bytesBuffered < this.headerLength) {
            return new ParsedEntry(this.entryName, this.compressedSize, this.compressionMethod, true, this.invalidSignature,
                    Arrays.copyOf(this.buffer, this.bytesBuffered));
        }
        final var result = new ParsedEntry(this.entryName, this.compressedSize, this.compressionMethod, false, this.invalidSignature,
                Arrays.copyOf(this.buffer, this.headerLength));
        this.reset();
        return result;
    }

    // Copies input until `needed` bytes are buffered; -1 while still incomplete.
    public final int fillBuffer(int needed, byte[] data, int offset, int length) {
        if (this.bytesBuffered < needed) {
            final var available = Math.min(length, needed - this.bytesBuffered);
            System.arraycopy(data, offset, this.buffer, this.bytesBuffered, available);
            this.bytesBuffered += available;
            // Reaching this point means available equalled length, so the whole chunk has been
            // copied.
            if (this.bytesBuffered < needed) return -1;
            return available;
        }
        return 0;
    }
}
