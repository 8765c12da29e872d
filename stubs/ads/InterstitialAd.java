package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's loaded interstitial ad. No ad service is reached: load answers "no ad"
 * (null) unless a test's own call to deliver has handed one in, and show puts a plain full-screen
 * dialog up.
 */
public class InterstitialAd {
    private static InterstitialAd delivered;
    public final String text;
    public Dialog dialog;

    public InterstitialAd(String text) {
        this.text = text;
    }

    /** For tests only: the next load answers with this ad. */
    public static void deliver(InterstitialAd ad) {
        delivered = ad;
    }

    public static InterstitialAd load(Context context) {
        InterstitialAd ad = delivered;
        delivered = null;
        return ad;
    }

    public void show(Activity activity) {
        TextView view = new TextView(activity);
        view.setText(text);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.show();
    }
}
