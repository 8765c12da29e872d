/*
 * Tests CeaUtil.consumeSei on hand-built SEI payloads. A recording output keeps every byte and
 * metadata call it receives. One test checks that a supported caption reaches each output, and
 * that a following message of another type is passed over. The other checks that a size larger
 * than the data skips everything. Both tests require the buffer to be fully consumed.
 */
package media.cea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ads.Format;
import ads.ParsableByteArray;
import ads.TrackOutput;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CeaUtilTest {

    /** Keeps the sample bytes and metadata it is given. */
    private static final class RecordingOutput implements TrackOutput {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        String metadata = "";

        @Override
        public void format(Format format) {
        }

        @Override
        public void sampleData(ParsableByteArray source, int length, int sampleDataPart) {
            // Copies from the current read position, then advances past the copied bytes, so the
            // caller sees the data as consumed.
            data.write(source.data, source.position, length);
            source.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            // Records each sample call as "time/flags/size/offset;", so several calls would show
            // up as a chain.
            metadata += timeUs + "/" + flags + "/" + size + "/" + offset + ";";
        }
    }

    private static ParsableByteArray bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        ParsableByteArray array = new ParsableByteArray(0);
        // Wraps the bytes with the read position at 0 and the limit at the array length.
        array.reset(data, data.length);
        return array;
    }

    // Type 4, size 16: country 181, provider 49, "GA94", type code 3, then two 3-byte caption entries.
    private static final int[] CAPTION = {4, 16, 181, 0, 49, 0x47, 0x41, 0x39, 0x34, 3, 0x42, 0xFF, 1, 2, 3, 4, 5, 6};

    @Test
    public void supportedCaptionReachesEveryOutput() {
        int[] withTrailer = new int[CAPTION.length + 3];
        System.arraycopy(CAPTION, 0, withTrailer, 0, CAPTION.length);
        // The trailer is a type-5 message of size 1, holding the single zero byte left at the end
        // of the array.
        withTrailer[CAPTION.length] = 5;
        withTrailer[CAPTION.length + 1] = 1;
        ParsableByteArray sei = bytes(withTrailer);
        RecordingOutput first = new RecordingOutput();
        RecordingOutput second = new RecordingOutput();

        CeaUtil.consumeSei(1000L, sei, new TrackOutput[] {first, second});

        for (RecordingOutput output : new RecordingOutput[] {first, second}) {
            assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, output.data.toByteArray());
            // One sample at time 1000 with flags 1, size 6 (two 3-byte entries) and offset 0, in
            // each output.
            assertEquals("1000/1/6/0;", output.metadata);
        }
        // The caption and the trailing type-5 message were both read to the end.
        assertEquals(sei.limit, sei.position);
    }

    @Test
    public void malformedSizeSkipsTheRest() {
        int[] data = new int[2 + CAPTION.length];
        data[0] = 5;
        // A size of 200 is more than the 18 bytes that follow, so the caption after it is never
        // parsed.
        data[1] = 200;
        System.arraycopy(CAPTION, 0, data, 2, CAPTION.length);
        ParsableByteArray sei = bytes(data);
        RecordingOutput output = new RecordingOutput();

        CeaUtil.consumeSei(1000L, sei, new TrackOutput[] {output});

        assertEquals(0, output.data.size());
        assertEquals("", output.metadata);
        // Even when the payload is dropped, the parser still moves to the limit.
        assertEquals(sei.limit, sei.position);
    }
}
