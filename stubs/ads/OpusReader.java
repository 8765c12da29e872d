package ads;

import java.nio.charset.StandardCharsets;

/** Stand-in for the media player's Opus stream reader, with the signature that opens an Opus stream. */
public final class OpusReader extends StreamReader {
    public static final byte[] OPUS_SIGNATURE = "OpusHead".getBytes(StandardCharsets.US_ASCII);
}
