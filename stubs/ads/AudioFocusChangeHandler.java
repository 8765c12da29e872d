package ads;

import android.media.AudioManager;
import android.os.Handler;

/** Stand-in for the media player's audio focus listener, tied to AudioFocusManager and an event handler. */
public final class AudioFocusChangeHandler implements AudioManager.OnAudioFocusChangeListener {
    public AudioFocusChangeHandler(AudioFocusManager manager, Handler eventHandler) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
