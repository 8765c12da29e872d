package ads;

import java.io.IOException;

/** Stand-in for the media player's extractor interface, which BitstreamExtractor implements. */
public interface Extractor {
    void init(ExtractorOutput output);

    void seek(long position, long timeUs);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    boolean sniff(ExtractorInput input) throws IOException;
}
