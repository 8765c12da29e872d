package app.announcer;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.briritec.callernametextannouncer.R;

import ads.InterstitialAd;
import ads.NativeAd;

/**
 * Base of the app's screens: the ad slots, and a request for one permission whose result reaches
 * onPermissionGranted or onPermissionDenied.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Latest result of loadInterstitialAd, null when no ad loaded; each load replaces it, and
     * showLoadingThenAd shows whatever it holds when its second is up.
     */
    public InterstitialAd interstitial;
    /**
     * The delayed runnable reads this field when it runs, not when it was posted.
     */
    public Dialog loadingDialog;

    /** Fills the container with the layout bound to a loaded native ad; with no ad it stays empty. */
    public void loadNativeAd(int containerId, int layoutId) {
        NativeAd nativeAd = NativeAd.load(this);
        if (nativeAd == null) {
            return;
        }
        ViewGroup container = findViewById(containerId);
        // Inflated with the container as parent so its layout params apply, but not attached, so
        // the old ad can be removed first.
        View adView = getLayoutInflater().inflate(layoutId, container, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.headline);
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.body);
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.callToAction);
        // Only one ad view stays in the container, however often this is called.
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Loads an interstitial. A loaded one is shown at once when showNow is set, else handed to
     * onInterstitialLoaded; with no ad nothing happens.
     */
    public void loadInterstitialAd(boolean showNow) {
        interstitial = InterstitialAd.load(this);
        if (interstitial == null) {
            return;
        }
        if (showNow) {
            interstitial.show(this);
        } else {
            onInterstitialLoaded(interstitial);
        }
    }

    /**
     * Empty hook for subclasses that show the ad later.
     */
    public void onInterstitialLoaded(InterstitialAd interstitial) {
    }

    /** Shows the text for a second, then the loaded interstitial. */
    public void showLoadingThenAd(String loadingText) {
        TextView textView = new TextView(this);
        textView.setText(loadingText);
        // setPadding takes pixels, so this is 48 px on each side, not dp.
        textView.setPadding(48, 48, 48, 48);
        loadingDialog = new Dialog(this);
        // Must come before setContentView; a window feature requested after content is added
        // throws.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(textView);
        // Back cannot close it, so the ad always follows the second of text.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Main looper, so the dismissal and the show run on the UI thread; the delay is 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                interstitial.show(MainActivity.this);
            }
        }, 1000);
    }

    /** Asks for the permission; one already held counts as granted at once. */
    public void checkPermission(int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // Called synchronously, before checkPermission returns, with the caller's requestCode.
            onPermissionGranted(requestCode, permission);
        } else {
            // The answer arrives later in onRequestPermissionsResult with the same requestCode.
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    public void onPermissionGranted(int requestCode, String permission) {
    }

    public void onPermissionDenied(int requestCode, String permission) {
    }

    /** Hands each permission of the result on to onPermissionGranted or onPermissionDenied. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Bounded by both arrays; an interrupted request delivers empty arrays, and then neither
        // callback runs.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(requestCode, permissions[i]);
            } else {
                onPermissionDenied(requestCode, permissions[i]);
            }
        }
    }
}
