package ads;

/** Stand-in for the media player's seek map. */
public interface SeekMap {
    /** Stand-in for the seek map of a stream that cannot seek: a duration and a start position. */
    final class Unseekable implements SeekMap {
        public Unseekable(long durationUs, long startPosition) {
        }
    }
}
