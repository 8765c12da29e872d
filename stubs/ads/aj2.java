package ads;

/** Stand-in for the media player's unseekable seek map under its shrunk name: a duration and a start position. */
public final class aj2 implements bj2 {
    public aj2(long durationUs, long startPosition) {
    }
}
