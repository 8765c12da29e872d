/*
 * Checks the ad plumbing the application sets up. Starting the application initialises the ads
 * settings manager once, and a second start during initialisation only queues its listener. The
 * home screen's ad slot stays empty until a native ad has been delivered. An interstitial
 * delivered before the caller settings screen opens shows a loading dialog first and then the ad
 * itself.
 */
package com.briritec.callernametextannouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.InitializationStatus;
import ads.InterstitialAd;
import ads.MobileAdsSettingManager;
import ads.NativeAd;
import ads.SettingsManagerBase;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    @Test
    public void startInitialisesOnceAndASecondStartWhileStartingOnlyAddsItsListener() {
        AnnouncerApplication app = (AnnouncerApplication) RuntimeEnvironment.getApplication();
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        // The manager is a singleton that outlives tests, so its flags, settings manager and
        // listener list are reset by hand before onCreate starts it.
        manager.isInitializing = false;
        manager.isInitialized = false;
        manager.settingsManager = null;
        manager.initListeners.clear();
        app.onCreate();
        assertTrue(manager.isInitializing);
        SettingsManagerBase settingsManager = manager.settingsManager;
        List<InitializationStatus> heard = new ArrayList<>();
        manager.initListeners.add(heard::add);

        // A second onCreate while initialising creates no new settings manager and only adds its
        // listener. The list therefore holds three entries: the first start's, the test's and the
        // second start's.
        app.onCreate();
        assertEquals(3, manager.initListeners.size());
        assertSame(settingsManager, manager.settingsManager);

        // Idling lets initialisation complete: the test's listener is called exactly once, the
        // flags flip and the list is emptied.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertTrue(manager.isInitialized);
        assertFalse(manager.isInitializing);
        assertTrue(manager.initListeners.isEmpty());
    }

    @Test
    public void withNoAdTheSlotStaysEmptyAndADeliveredNativeAdFillsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no ad delivered, the slot has no children.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adLayout)).getChildCount());

        // A native ad delivered before the screen is created fills the next home screen's slot as
        // a single view showing its headline.
        NativeAd.deliver(new NativeAd("Headline", "Body", "Install"));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup slot = home.findViewById(R.id.adLayout);
        assertEquals(1, slot.getChildCount());
        assertEquals("Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void deliveredInterstitialShowsLoadingTextThenTheAd() {
        InterstitialAd ad = new InterstitialAd("Interstitial");
        // Delivered before the screen starts, so the screen finds an ad ready when it opens.
        InterstitialAd.deliver(ad);
        Robolectric.buildActivity(CallerSettingsActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Please Wait Loading.....", textOf(loading));

        // After one second the loading dialog has closed, and the ad's own dialog is the latest
        // one shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertNotNull(ad.dialog);
        assertSame(ad.dialog, ShadowDialog.getLatestDialog());
        assertTrue(ad.dialog.isShowing());
        assertEquals("Interstitial", textOf(ad.dialog));
    }

    /**
     * Reads the first child of the dialog's content view, where both dialogs here put their text.
     */
    private static String textOf(Dialog dialog) {
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }
}
