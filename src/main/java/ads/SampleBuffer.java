/*
 * Holds a ByteBuffer, a flag bit set and a timestamp for one sample.
 */
package ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SampleBuffer {
    public ByteBuffer buffer;
    public final DecoderState decoderState = new DecoderState();
    public int flags;
    public long timestamp;

    public SampleBuffer(int bufferMode) {
    }

    /**
     * Clears the flags and resets the buffer's position and limit, but keeps the buffer itself.
     */
    public final void reset() {
        this.flags = 0;
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
    }

    public final boolean isEndOfStream() {
        return hasFlag(4);
    }

    /**
     * True only when every bit of the mask is set; flags 5 with mask 4 gives true.
     */
    public final boolean hasFlag(int i) {
        return (this.flags & i) == i;
    }

    /**
     * Always throws; the message reports the current capacity, which is 0 when there is no buffer,
     * against the required size.
     */
    public final ByteBuffer requireCapacity(int required) {
        ByteBuffer byteBuffer = this.buffer;
        int capacity = byteBuffer == null ? 0 : byteBuffer.capacity();
        throw new IllegalStateException(text.StringBuilders.of(44, "Buffer too small (", capacity, " < ", required).append(")").toString());
    }
}
