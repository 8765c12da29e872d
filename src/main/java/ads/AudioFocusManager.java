/*
 * Tracks an audio focus state and a volume multiplier derived from it, and pushes changes to a
 * player through the listener. setFocusState lowers the multiplier to 0.2 for state 3, restores
 * 1.0 for any other state and resends the scaled volume. updatePlayback asks the player whether it
 * should play and forwards a command computed from that answer and the focus state. Both paths
 * cast the listener to PlayerFocusListener, so it must be that type when set.
 */
package ads;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusManager {


    public final AudioFocusChangeHandler focusChangeHandler;

    public int focusState;
    public FocusChangeListener listener;
    public final AudioManager audioManager;
    public float volumeMultiplier = 1.0F;

    /**
     * Returns early when the state is unchanged or the multiplier would stay the same, so no
     * redundant volume message is sent. Example: going from state 1 to 3 sets the multiplier to
     * 0.2, so a player volume of 0.5 is sent as 0.1; going from 3 back to 0 restores 1.0.
     */
    public final void setFocusState(int newFocusState) {
        if (focusState == newFocusState) {
            return;
        } else {
            focusState = newFocusState;
            float volume = (focusState == 3) ? 0.2f : 1.0f;
            if (volumeMultiplier == volume) {
                return;
            } else {
                volumeMultiplier = volume;
                if (listener != null) {
                    MediaPlayerCore player = ((PlayerFocusListener) listener).player;
                    // Sends the player's own volume scaled by the multiplier, which is read back
                    // through the player's reference to its manager.
                    player.sendMessage(1, 2, player.volume * player.audioFocusManager.volumeMultiplier);
                    return;
                }
            }
        }
    }

    public final void updatePlayback(int newFocusState) {
        if (listener != null) {
            PlayerFocusListener focusListener = (PlayerFocusListener) listener;

            boolean playing = focusListener.player.shouldPlay();
            int playerCommand = MediaPlayerCore.playStateFor(playing, newFocusState);

            focusListener.player.updatePlayState(playing, newFocusState, playerCommand);
        }
    }

    public AudioFocusManager(Context context, Handler eventHandler, FocusChangeListener listener) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");

        this.audioManager = Objects.requireNonNull(audioManager);
        this.listener = listener;
        this.focusChangeHandler = new AudioFocusChangeHandler(this, eventHandler);
        // State 0 is both the starting state and the state set after focus is released.
        this.focusState = 0;

    }

    /**
     * Releases any held focus first, then returns 1 when playback is wanted and -1 otherwise.
     */
    public final int requestFocus(boolean shouldPlay) {
       abandonFocus();
       return shouldPlay ? 1 : -1;
    }

    public final void abandonFocus() {
        // In state 0 there is nothing to release, so neither the AudioManager nor the listener is
        // touched.
        if (focusState == 0) {
            return;
        }
        // The AudioManager call is made only below API 26, but the state is reset to 0 on every
        // version.
        if (PlatformInfo.sdkInt < 26) {
            audioManager.abandonAudioFocus(focusChangeHandler);

        }

        setFocusState(0);
    }
}
