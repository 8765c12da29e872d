package ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's loaded native ad: a headline, a body and a call to action. No ad
 * service is reached: load answers "no ad" (null) unless a test's own call to deliver has handed
 * one in.
 */
public class NativeAd {
    private static NativeAd delivered;
    public final String headline;
    public final String body;
    public final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** For tests only: the next load answers with this ad. */
    public static void deliver(NativeAd ad) {
        delivered = ad;
    }

    public static NativeAd load(Context context) {
        NativeAd ad = delivered;
        delivered = null;
        return ad;
    }
}
