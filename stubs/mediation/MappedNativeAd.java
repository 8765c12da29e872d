package mediation;

import android.os.Bundle;

/** Stand-in for the ad SDK's mapped native ad: the assets and settings an adapter maps. */
public class MappedNativeAd {
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public Object wrappedContent;
    public Bundle extras;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
}
