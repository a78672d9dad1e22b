// Stand-in for the asset-delivery SDK's parsed ZIP entry (named by app/io/ZipEntryParser.buildEntry): what the
// local file header said, whether it was complete, and its bytes.
package app.io;

public final class ParsedEntry {

    public final String name;
    public final long compressedSize;
    public final int compressionMethod;
    public final boolean incomplete;
    public final boolean invalidSignature;
    public final byte[] headerBytes;

    public ParsedEntry(String name, long compressedSize, int compressionMethod, boolean incomplete, boolean invalidSignature, byte[] headerBytes) {
        this.name = name;
        this.compressedSize = compressedSize;
        this.compressionMethod = compressionMethod;
        this.incomplete = incomplete;
        this.invalidSignature = invalidSignature;
        this.headerBytes = headerBytes;
    }
}
