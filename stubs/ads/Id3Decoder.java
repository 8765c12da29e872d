package ads;

/** Stand-in for the media player's ID3 decoder: its frame filter and the filter that keeps no frames. */
public final class Id3Decoder {
    public static final FramePredicate NO_FRAMES_PREDICATE = new FramePredicate() {
    };

    /** Stand-in for the filter of the ID3 frames to decode. */
    public interface FramePredicate {
    }
}
