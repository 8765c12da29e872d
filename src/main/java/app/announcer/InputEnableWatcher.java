package app.announcer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the caller card's send button only while the message editor holds text.
 */
public class InputEnableWatcher implements TextWatcher {
    public final CallerOverlay overlay;

    /**
     * The overlay's messageEditor and sendButton must already be set.
     */
    public InputEnableWatcher(CallerOverlay overlay) {
        this.overlay = overlay;
        // An ImageView does not read android:enabled from its layout, so the start state is set here.
        afterTextChanged(overlay.messageEditor.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as text, so a message of only spaces enables the button.
        overlay.sendButton.setEnabled(s.length() > 0);
    }
}
