package ads;

/** Stand-in for the media player's default Ogg seeker. */
public final class DefaultOggSeeker implements OggSeeker {
    public DefaultOggSeeker(StreamReader reader, long payloadStart, long payloadEnd, long firstPageSize, long firstPageGranule,
            boolean firstPageIsLast) {
    }

    @Override
    public long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public void startSeek(long targetGranule) {
    }

    @Override
    public SeekMap createSeekMap() {
        // Always null here; the player's seeker usually gives a seek map.
        return null;
    }
}
