package seeking;

import ads.ExtractorInput;
import ads.OggSeeker;
import ads.SeekMap;

/** Stand-in for the media player's Ogg seeker of a stream of unknown length. */
public final class UnseekableOggSeeker implements OggSeeker {
    @Override
    public long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public void startSeek(long targetGranule) {
    }

    @Override
    public SeekMap createSeekMap() {
        // Null in this stub, unlike the media player, which returns an unseekable seek map.
        return null;
    }
}
