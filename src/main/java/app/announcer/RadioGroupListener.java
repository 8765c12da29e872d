package app.announcer;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Puts the text of the reply chosen on the caller card into its message editor.
 */
public class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final CallerOverlay overlay;

    public RadioGroupListener(CallerOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 when the check is cleared, and the lookup then returns null.
        RadioButton choice = group.findViewById(checkedId);
        if (choice != null) {
            overlay.messageEditor.setText(choice.getText());
            // Cursor after the inserted text, so typing continues it.
            overlay.messageEditor.setSelection(overlay.messageEditor.length());
        }
    }
}
