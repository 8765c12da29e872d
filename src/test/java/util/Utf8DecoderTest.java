/*
 * Tests the UTF-8 decoder's two-, three- and four-byte paths. It checks valid sequences against
 * their expected chars and checks that malformed ones throw InvalidProtocolBufferException.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ads.InvalidProtocolBufferException;

import org.junit.Test;

public class Utf8DecoderTest {

    @Test
    public void decodesTwoThreeAndFourByteSequences() throws InvalidProtocolBufferException {
        char[] chars = new char[4];
        // C3 A9 decodes to U+00E9 at index 0, and E2 82 AC decodes to U+20AC at index 1.
        Utf8Decoder.decodeTwoByteUtf8((byte) 0xC3, (byte) 0xA9, chars, 0);
        Utf8Decoder.decodeThreeByteUtf8((byte) 0xE2, (byte) 0x82, (byte) 0xAC, chars, 1);
        // A four-byte sequence gives a code point above U+FFFF, written as a surrogate pair into
        // indexes 2 and 3.
        Utf8Decoder.decodeFourByteUtf8((byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80, chars, 2);

        assertEquals("\u00e9\u20ac\ud83d\ude00", new String(chars));
    }

    @Test
    public void rejectsOverlongAndSurrogateSequences() {
        char[] chars = new char[2];
        // C0 80 is an overlong encoding of U+0000.
        expectMalformed(() -> Utf8Decoder.decodeTwoByteUtf8((byte) 0xC0, (byte) 0x80, chars, 0));
        expectMalformed(() -> Utf8Decoder.decodeThreeByteUtf8((byte) 0xE0, (byte) 0x80, (byte) 0x80, chars, 0));
        // ED A0 80 would encode U+D800, a surrogate, which UTF-8 does not allow.
        expectMalformed(() -> Utf8Decoder.decodeThreeByteUtf8((byte) 0xED, (byte) 0xA0, (byte) 0x80, chars, 0));
        // F0 80 80 80 is an overlong four-byte form.
        expectMalformed(() -> Utf8Decoder.decodeFourByteUtf8((byte) 0xF0, (byte) 0x80, (byte) 0x80, (byte) 0x80, chars, 0));
    }

    private interface Decode {
        void run() throws InvalidProtocolBufferException;
    }

    /**
     * Fails unless the decode throws InvalidProtocolBufferException.
     */
    private static void expectMalformed(Decode decode) {
        try {
            decode.run();
            fail("malformed sequence decoded");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
