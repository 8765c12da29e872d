package ads;

import java.io.EOFException;
import java.io.IOException;

/** Stand-in for the media player's default extractor input; it holds no data. */
public class DefaultExtractorInput implements ExtractorInput {
    /**
     * Copies nothing into target and never throws, whereas the real input reads the bytes and
     * throws EOFException past the end unless that is allowed.
     */
    public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
    }

    public void skipFully(int length, boolean allowEndOfInput) throws IOException {
    }

    @Override
    public void resetPeekPosition() {
    }

    @Override
    public long getPosition() {
        return 0L;
    }

    @Override
    public long getLength() {
        return -1L;
    }
}
