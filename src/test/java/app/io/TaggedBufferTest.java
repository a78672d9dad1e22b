/*
 * Checks three behaviours of TaggedBuffer in one test. Its stream form writes big-endian,
 * length-prefixed data that DataInputStream can read back. Its Parcel form writes a one-byte
 * presence flag before an optional float. Its push and pop work as a last-in, first-out stack.
 */
package app.io;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedBufferTest {

    @Test
    public void taggedWritesReadBack() throws Exception {
        TaggedBuffer stream = new TaggedBuffer(10);
        stream.writeInt(0x01020304);
        stream.writeString("héllo");
        stream.writeBigInteger(BigInteger.valueOf(255));
        // The byte layout matches DataOutputStream: a four-byte int, then a length-prefixed UTF-8
        // string, then a length-prefixed two's-complement number.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(stream.toByteArray2()));
        assertEquals(0x01020304, in.readInt());
        byte[] text = new byte[in.readInt()];
        in.readFully(text);
        assertEquals("héllo", new String(text, StandardCharsets.UTF_8));
        byte[] number = new byte[in.readInt()];
        in.readFully(number);
        // 255 needs two bytes, 0x00 then 0xFF, because a single 0xFF byte would read back as -1.
        assertEquals(2, number.length);
        assertEquals(BigInteger.valueOf(255), new BigInteger(number));

        TaggedBuffer parcelBuffer = new TaggedBuffer(1);
        parcelBuffer.writeLong2(42L);
        // The test expects the high word 1 to write flag byte 1 followed by the float in the low
        // word, and a plain 0 to write only flag byte 0.
        parcelBuffer.writeCompactLong(0x100000000L | Float.floatToRawIntBits(14f));
        parcelBuffer.writeCompactLong(0L);
        Parcel parcel = (Parcel) parcelBuffer.payload;
        // Writing leaves the Parcel position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        assertEquals(42L, parcel.readLong());
        assertEquals(1, parcel.readByte());
        assertEquals(14f, parcel.readFloat(), 0f);
        assertEquals(0, parcel.readByte());
        parcel.recycle();

        TaggedBuffer stack = new TaggedBuffer();
        for (int i = 0; i < 12; i++) {
            stack.push(i);
        }
        assertEquals(11, stack.pop());
        // After 11 is popped, 10 is the top value, so the default is not used.
        assertEquals(10, stack.popOrDefault(-1));
        assertEquals(-1, new TaggedBuffer().popOrDefault(-1));
    }
}
