package ads;

/** Stand-in for the media player's ID3 metadata peeker; it finds nothing here. */
public final class Id3Peeker {
    public Metadata peekId3Data(ExtractorInput input, Id3Decoder.FramePredicate framePredicate) {
        return null;
    }
}
