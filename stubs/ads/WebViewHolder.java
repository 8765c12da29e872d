package ads;

import android.webkit.WebView;

/** Stand-in for the ad SDK's holder of a WebView. */
public final class WebViewHolder {
    public WebViewHolder(WebView webView) {
    }
}
