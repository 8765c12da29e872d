package ads;

import java.io.IOException;

/** Stand-in for the media player's Ogg seeker. */
public interface OggSeeker {
    long read(ExtractorInput input) throws IOException;

    void startSeek(long targetGranule);

    SeekMap createSeekMap();
}
