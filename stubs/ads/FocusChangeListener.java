package ads;

/** Stand-in for the media player's listener of audio focus changes. */
public interface FocusChangeListener {
}
