/*
 * Click listener that dismisses the dialog it was built with and does nothing else, so the home
 * activity stays open.
 */
package app.announcer;

import android.app.Dialog;
import android.view.View;

import com.briritec.callernametextannouncer.HomeActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(HomeActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
