package ads;

/** Stand-in for the media player's extractor input. */
public interface ExtractorInput {
    void resetPeekPosition();

    long getPosition();

    long getLength();
}
