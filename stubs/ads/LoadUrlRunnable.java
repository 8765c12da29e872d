package ads;

import android.webkit.WebView;

/** Stand-in for the ad SDK's runnable that loads a URL in a WebView on its thread; it loads nothing here. */
public final class LoadUrlRunnable implements Runnable {
    public LoadUrlRunnable(WebView webView, String url, int kind) {
    }

    @Override
    public void run() {
    }
}
