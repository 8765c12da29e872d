package ads;

/** Stand-in for the media player's focus listener, which belongs to a player. */
public class PlayerFocusListener implements FocusChangeListener {
    public MediaPlayerCore player;
}
