package ads;

/** Stand-in for the ad SDK's host of a WebView. */
public class WebViewHost {
    public WebViewHolder holder;
}
