package ads;

/** Stand-in for the media player's seek map. */
public interface SeekMap {
}
