package ads;

/** Stand-in for the media player's FLAC seek table: the sample numbers and their offsets. */
public final class SeekTable {
    public final long[] sampleNumbers;
    public final long[] offsets;

    public SeekTable(long[] sampleNumbers, long[] offsets) {
        this.sampleNumbers = sampleNumbers;
        this.offsets = offsets;
    }
}
