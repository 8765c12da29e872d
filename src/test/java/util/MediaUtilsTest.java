/*
 * Tests two MediaUtils helpers. One splits the top-level type from a MIME string. The other reads
 * a seek-table block into parallel arrays of sample numbers and offsets, stopping at a placeholder
 * point.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import ads.ParsableByteArray;
import ads.SeekTable;

import java.nio.ByteBuffer;

import org.junit.Test;

public class MediaUtilsTest {

    @Test
    public void getMimeTypeTopLevelTakesTextBeforeSlash() {
        assertEquals("audio", MediaUtils.getMimeTypeTopLevel("audio/mp4"));
        // Null in gives null out, but a non-null type without a slash throws.
        assertNull(MediaUtils.getMimeTypeTopLevel(null));
        try {
            MediaUtils.getMimeTypeTopLevel("audio");
            fail("no slash accepted");
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid mime type: audio", e.getMessage());
        }
    }

    @Test
    public void readSeekTableStopsAtMinusOneSampleNumber() {
        // A block header (type, 24-bit length 54), three 18-byte points, then two bytes past the block.
        ByteBuffer buffer = ByteBuffer.allocate(60);
        // Type byte 3, then a 24-bit length built from a zero byte and the short 54, which is
        // 0x000036 = 54, or three 18-byte points.
        buffer.put((byte) 3).put((byte) 0).putShort((short) 54);
        buffer.putLong(0L).putLong(100L).putShort((short) 0);
        buffer.putLong(4096L).putLong(900L).putShort((short) 0);
        // A sample number of -1 marks a placeholder point, so it is left out of both arrays.
        buffer.putLong(-1L).putLong(0L).putShort((short) 0);
        ParsableByteArray data = new ParsableByteArray(0);
        data.reset(buffer.array(), 60);

        SeekTable table = MediaUtils.readSeekTable(data);

        assertArrayEquals(new long[] {0L, 4096L}, table.sampleNumbers);
        assertArrayEquals(new long[] {100L, 900L}, table.offsets);
        // Position 58 is the 4-byte header plus the 54-byte block; the two bytes past the block
        // stay unread.
        assertEquals(58, data.position);
    }
}
