// Stand-in for the asset-delivery SDK's little-endian reader (named by app/io/ZipEntryParser): unsigned values as
// ZIP headers store them.
package app.io;

public final class ByteReader {

    public static long readUInt32(byte[] bytes, int offset) {
        return (readUInt16(bytes, offset + 2) << 16 | readUInt16(bytes, offset)) & 0xFFFFFFFFL;
    }

    public static int readUInt16(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }
}
