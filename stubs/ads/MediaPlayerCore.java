package ads;

/** Stand-in for the media player's core: volume, focus manager and play state. */
public class MediaPlayerCore {
    public float volume = 1.0f;
    public AudioFocusManager audioFocusManager;

    public static int playStateFor(boolean playWhenReady, int focusState) {
        return 0;
    }

    public void sendMessage(int trackType, int messageType, Object payload) {
    }

    public boolean shouldPlay() {
        return false;
    }

    public void updatePlayState(boolean playWhenReady, int focusState, int playerCommand) {
    }
}
