/*
 * Click listener that opens the store page for this app's own package name through the home
 * activity, then dismisses the dialog it was given.
 */
package app.announcer;

import android.app.Dialog;
import android.view.View;

import com.briritec.callernametextannouncer.HomeActivity;

public class RateAppListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public RateAppListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        activity.openPlayStore(activity.getPackageName());
        dialog.dismiss();
    }
}
