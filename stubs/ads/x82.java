package ads;

import java.io.IOException;

/** Stand-in for the proto runtime's invalid-input exception, which Utf8Decoder throws on malformed UTF-8. */
public final class x82 extends IOException {
    public x82(String message) {
        super(message);
    }

    /** The exception for a malformed UTF-8 sequence. */
    public static x82 g() {
        return new x82("Malformed UTF-8 sequence.");
    }
}
