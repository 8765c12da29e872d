package ads;

import java.util.Arrays;

/** Stand-in for the proto runtime's byte string (ProtoEnvelope's files called it ByteSequence): an immutable copy of bytes. */
public final class ByteStringData {
    public static final ByteStringData EMPTY = new ByteStringData(new byte[0]);
    private final byte[] bytes;

    private ByteStringData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteStringData copyFrom(byte[] bytes, int offset, int length) {
        return new ByteStringData(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
