/*
 * Enables JavaScript on the given WebView when it is off, then stores the view, wrapped in a
 * WebViewHolder, in the inherited holder.
 */
package ads;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class JsWebViewSetup extends WebViewHost {

    @SuppressLint("SetJavaScriptEnabled")
    public JsWebViewSetup(WebView webView) {
        if (!webView.getSettings().getJavaScriptEnabled())
            webView.getSettings().setJavaScriptEnabled(true);

        holder = new WebViewHolder(webView);
    }
}
