package ads;

import java.io.IOException;

/** Stand-in for the proto runtime's invalid-input exception, which Utf8Decoder throws on malformed UTF-8. */
public final class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    /** The exception for a malformed UTF-8 sequence. */
    public static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("Malformed UTF-8 sequence.");
    }
}
