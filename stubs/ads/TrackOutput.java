package ads;

/** Stand-in for the media player's track output, which takes a format, sample bytes and sample metadata. */
public interface TrackOutput {
    void format(Format format);

    /** Takes length bytes from data, starting at its position. */
    void sampleData(ParsableByteArray data, int length, int sampleDataPart);

    default void sampleData(ParsableByteArray data, int length) {
        sampleData(data, length, 0);
    }

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
