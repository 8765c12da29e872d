package vorbis;

import ads.ParsableByteArray;
import ads.ParserException;

/** Stand-in for the media player's Vorbis helpers. */
public final class VorbisUtil {
    public static boolean verifyVorbisHeaderCapturePattern(int headerType, ParsableByteArray header, boolean quiet) throws ParserException {
        // Always false in this stub, unlike the media player, which checks the header bytes.
        return false;
    }
}
