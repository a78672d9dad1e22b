/*
 * Builds a one-entry ZIP in memory and feeds its local file header to ZipEntryParser. The parser
 * must flag a header that is cut short or has a bad signature. On good input it must report the
 * name, the method and the size. The returned header length then locates the entry data, which
 * LimitedInputStream reads without running into the central directory that follows.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipEntryParserTest {

    @Test
    public void localHeaderIsParsedAndTheEntryReadThroughALimitedStream() throws Exception {
        byte[] data = "pack contents".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            ZipEntry entry = new ZipEntry("assets/pack.bin");
            // For STORED entries ZipOutputStream requires the size and CRC before putNextEntry,
            // and it writes them into the local header, so the header alone gives the size.
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(data.length);
            CRC32 crc = new CRC32();
            crc.update(data);
            entry.setCrc(crc.getValue());
            out.putNextEntry(entry);
            out.write(data);
        }
        byte[] bytes = zip.toByteArray();

        ZipEntryParser truncated = new ZipEntryParser();
        // Twenty bytes is shorter than the 30-byte fixed part of a local header, so the parser
        // returns -1 and marks the entry incomplete.
        assertEquals(-1, truncated.parseHeader(bytes, 0, 20));
        assertTrue(truncated.buildEntry().incomplete);

        ZipEntryParser parser = new ZipEntryParser();
        // The returned count is used as the offset where the entry's data begins.
        int headerLength = parser.parseHeader(bytes, 0, bytes.length);
        ParsedEntry parsed = parser.buildEntry();
        assertFalse(parsed.incomplete);
        assertFalse(parsed.invalidSignature);
        assertEquals("assets/pack.bin", parsed.name);
        assertEquals(0, parsed.compressionMethod);
        assertEquals(data.length, parsed.compressedSize);

        InputStream rest = new ByteArrayInputStream(bytes, headerLength, bytes.length - headerLength);
        // The limit is 13 bytes, the length of "pack contents", so the 64-byte read stops there
        // and does not reach the central directory.
        LimitedInputStream entryStream = new LimitedInputStream(rest, parsed.compressedSize);
        byte[] read = new byte[64];
        int n = entryStream.read(read, 0, read.length);
        assertEquals(data.length, n);
        assertArrayEquals(data, java.util.Arrays.copyOf(read, n));
        assertEquals(-1, entryStream.read());

        ZipEntryParser notZip = new ZipEntryParser();
        // Thirty zero bytes are long enough for a header, but they lack the local-header signature
        // 0x04034b50.
        notZip.parseHeader(new byte[30], 0, 30);
        assertTrue(notZip.buildEntry().invalidSignature);
    }
}
