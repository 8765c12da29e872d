package ads;

/** Stand-in for the media player's holder of a seek position. */
public final class PositionHolder {
    public long position;
}
