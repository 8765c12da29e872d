/*
 * Callbacks for an ad's lifecycle: click, close, open, load, failure, and a generic event with two
 * strings.
 */
package ads;

public interface AdEventListener {
    
    public abstract void onAdClicked();
    public abstract void onAdClosed();
    public abstract void onAdOpened();
    public abstract void onAdLoaded();
    public abstract void onAdFailed();
    public abstract void onAdEvent(AdEvent ae_Event, String string, String string2);
    
}
