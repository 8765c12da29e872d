/*
 * Exercises the home screen's gate in front of each feature screen. A feature button with
 * permissions missing shows a consent dialog and requests the runtime permissions. It then sends
 * the user to system settings for notification-listener access and for overlay permission, and it
 * starts its own screen only once both are granted. Other tests check the labels on first start,
 * the further permission requests after the SMS path's grant, and the promotion dialog shown on
 * back. That dialog's tiles open store pages and its exit button finishes the activity. Every test
 * starts with no overlay permission and an empty listener setting.
 */
package com.briritec.callernametextannouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The three runtime permissions the feature buttons request together, with matching grant
     * results in GRANTED.
     */
    private static final String[] REQUIRED = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_NOTIFICATION_POLICY};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED,
            PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private Application app;
    private HomeActivity home;

    @Before
    public void startHome() {
        app = RuntimeEnvironment.getApplication();
        // Without overlay permission the caller path stops at the overlay step until a test grants
        // it.
        ShadowSettings.setCanDrawOverlays(false);
        // NotificationManagerCompat keeps the last listener list it read while the setting is unset.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void appStartsOnHomeScreenWithFeatureButtonsAndLanguageLabel() {
        assertTrue(app instanceof AnnouncerApplication);
        // The title is the app name string with every '#' removed.
        assertEquals(app.getString(R.string.app_name).replace("#", ""), home.getTitle().toString());
        assertEquals("Caller Announcer", ((Button) home.findViewById(R.id.callanounceid)).getText().toString());
        assertEquals("SMS Announcer", ((Button) home.findViewById(R.id.smsannounceid)).getText().toString());
        assertEquals("Speech Settings", ((Button) home.findViewById(R.id.speechsettingsid)).getText().toString());
        TextView language = home.findViewById(R.id.langtext);
        assertEquals(View.VISIBLE, language.getVisibility());
        // The label starts on the default locale, shown as country then language.
        assertEquals("United States - English", language.getText().toString());
    }

    @Test
    public void callerButtonGoesThroughConsentNotificationAccessAndOverlayToItsScreen() {
        home.findViewById(R.id.callanounceid).performClick();
        // Accepting consent requests the runtime permissions with request code 123.
        ShadowDialog.getLatestDialog().findViewById(R.id.accessBtn).performClick();
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(REQUIRED);
        // Robolectric delivers no result on its own, so the test grants the permissions and calls
        // the handler. The activity then asks for notification access.
        home.onRequestPermissionsResult(123, REQUIRED, GRANTED);
        assertEquals(app.getString(R.string.notification_permission_desc), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickAllow();
        // Allow opens the system notification listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted().getAction());

        // Listing the app's listener component in the secure setting counts as access granted, so
        // the next click moves on to the overlay step.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationListener.class).flattenToString());
        home.findViewById(R.id.callanounceid).performClick();
        assertEquals(app.getString(R.string.overlay_permission_desc), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickAllow();
        Intent overlaySettings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySettings.getAction());
        // The overlay settings screen is opened for this package only.
        assertEquals("package:" + app.getPackageName(), overlaySettings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        home.findViewById(R.id.callanounceid).performClick();
        // With every step satisfied, the button opens the caller settings screen.
        assertEquals(CallerSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void grantWithCode456ContinuesToSmsScreenAndAsksForTheFurtherPermissionsInTurn() {
        shadowOf(app).grantPermissions(REQUIRED);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationListener.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        // A grant delivered with code 456 leads to the SMS settings screen and then to a request
        // for PROCESS_OUTGOING_CALLS.
        home.onRequestPermissionsResult(456, REQUIRED, GRANTED);
        assertEquals(SmsSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(Manifest.permission.PROCESS_OUTGOING_CALLS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.PROCESS_OUTGOING_CALLS);
        // Granting that permission with code 100 brings the next request, for RECEIVE_SMS.
        home.onRequestPermissionsResult(100, new String[]{Manifest.permission.PROCESS_OUTGOING_CALLS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void speechSettingsButtonContinuesToItsOwnScreenOnceGranted() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationListener.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        home.findViewById(R.id.speechsettingsid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.accessBtn).performClick();

        shadowOf(app).grantPermissions(REQUIRED);
        // Uses whichever request code the speech path chose, so the result reaches its handler.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, REQUIRED, GRANTED);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backShowsTilesThatOpenStorePagesAndExitFinishes() {
        // Makes startActivity throw for intents that nothing resolves, so a tile can only open a
        // handler that exists.
        shadowOf(app).checkActivities(true);
        home.onBackPressed();
        Dialog promo = ShadowDialog.getLatestDialog();
        GridView grid = promo.findViewById(R.id.grid);
        assertEquals(9, grid.getAdapter().getCount());

        // With only an https handler, the tile opens the web store page.
        addActivityFor("https", new ComponentName("browser", "browser.Main"));
        grid.performItemClick(null, 1, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.briritec.currentlocation",
                shadowOf(home).getNextStartedActivity().getDataString());

        // Once a market handler also exists, the same tile opens the market URI instead.
        addActivityFor("market", new ComponentName("store", "store.Main"));
        grid.performItemClick(null, 1, 0);
        assertEquals("market://details?id=com.briritec.currentlocation", shadowOf(home).getNextStartedActivity().getDataString());

        promo.findViewById(R.id.exitBtn).performClick();
        assertTrue(home.isFinishing());
    }

    private void clickAllow() {
        // Presses the positive button of the newest alert, then idles so anything its click
        // handler queued has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity that is not a permission request. */
    private Intent nextStarted() {
        // Skips the permission-request intents Robolectric records as started activities and
        // returns the first other one. If none is left, getNextStartedActivity gives null and
        // getAction throws.
        Intent intent;
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /**
     * Registers an activity that handles VIEW intents of the given scheme, so those intents
     * resolve under checkActivities.
     */
    private void addActivityFor(String scheme, ComponentName component) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
