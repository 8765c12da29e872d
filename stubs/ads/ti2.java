package ads;

/** Stand-in for the media player's FLAC seek table under its shrunk name: the sample numbers and their offsets. */
public final class ti2 {
    public final long[] sampleNumbers;
    public final long[] offsets;

    public ti2(long[] sampleNumbers, long[] offsets) {
        this.sampleNumbers = sampleNumbers;
        this.offsets = offsets;
    }
}
