package ads;

/** Stand-in for the media player's listener of state changes. */
public interface PlayerEventListener {
    void onChange(StateSnapshot expected, StateSnapshot actual, int width);
}
