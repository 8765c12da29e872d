package ads;

/** Stand-in for the media player's decoder state of a sample buffer. */
public final class DecoderState {
}
