package util;

/** Stand-in for the ad SDK's string-to-bytes decoder; no decoding is done here, so it gives no bytes. */
public final class StringDecoder {
    public static byte[] decode(String text, boolean urlSafe) {
        return new byte[0];
    }
}
