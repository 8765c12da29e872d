package ads;

import java.io.EOFException;

/** Stand-in for the media player's Ogg page header. */
public class OggPageHeader {
    public int type;
    public int headerSize;
    public int bodySize;
    public long granulePosition;

    /**
     * Always false, as if no page were found, whereas the real header reads a page header and
     * returns true.
     */
    public boolean populate(ExtractorInput input, boolean quiet) throws ParserException, EOFException {
        return false;
    }

    public void reset() {
    }
}
