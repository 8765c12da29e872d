/*
 * Click listener that dismisses its dialog and then finishes the home activity, so one tap closes
 * both, with the dialog gone before the activity finishes.
 */
package app.announcer;

import android.app.Dialog;
import android.view.View;

import com.briritec.callernametextannouncer.HomeActivity;

public class DialogExitListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;
    public DialogExitListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
