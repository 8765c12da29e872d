/*
 * Robolectric tests that open each settings screen from the home activity, change its controls,
 * and check three things: the stored preference, the settings object the application hands out,
 * and what AnnouncerService then speaks. Before each test, the setup grants the phone, contacts
 * and notification-policy permissions, lists MyNotificationListener as an enabled notification
 * listener and allows overlays. open() clicks a home button and checks which screen it started,
 * then builds that screen from the same intent. announce() runs the service with receiver-style
 * job extras and completes engine start-up; spoken() reads back its last utterance.
 */
package com.briritec.callernametextannouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    AnnouncerApplication app;

    @Before
    public void grantHomeGates() {
        app = (AnnouncerApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + MyNotificationListener.class.getName());
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Taps the home button, as a user would, with settings cached by an earlier announcement. */
    <T extends Activity> T open(int buttonId, Class<T> screen) {
        // The result is thrown away; the call only makes the application load its settings before
        // any screen changes them.
        app.getSettings();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(buttonId).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // The click must have started exactly the requested screen class, or the test stops here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Pauses home as leaving it would, then builds the new screen from the captured intent,
        // extras included.
        home.pause();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs AnnouncerService with the job's extras, as the receivers schedule it; returns its engine. */
    static TextToSpeech announce(String action, String number) throws Exception {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("action.announce.call.or.sms", action);
        extras.putString("extra_number", number);
        extras.putBoolean("extra_type", true);
        AnnouncerService service = Jobs.start(extras);
        // Calling the stored init listener with SUCCESS acts as the engine finishing start-up,
        // which is when the service gets to speak.
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return service.tts;
    }

    static String spoken(TextToSpeech tts) {
        ShadowTextToSpeech shadow = shadowOf(tts);
        // Gives null when nothing was spoken, so assertNull below checks that an announcement
        // stayed silent.
        return shadow.getSpokenTextList().isEmpty() ? null : shadow.getLastSpokenText();
    }

    @Test
    public void callerScreenSavesAtOnceAndMasterSwitchGreysOutTheRest() throws Exception {
        CallerSettingsActivity screen = open(R.id.callanounceid, CallerSettingsActivity.class);
        assertEquals("Caller Announcer", screen.getSupportActionBar().getTitle());

        screen.incomingCallText.setText("Ring ring,");
        // Turning the master switch off greys out the incoming-call switch but keeps it checked,
        // and writes "switch_caller" at once, with no save step.
        screen.callerServiceSwitch.performClick();
        assertFalse(screen.incomingCallSwitch.isEnabled());
        assertTrue(screen.incomingCallSwitch.isChecked());
        // The default passed is true, so false here proves the value was written.
        assertFalse(Prefs.getBoolean(app, "switch_caller", true));
        assertFalse(app.getSettings().callAnnounceEnabled);
        assertTrue(app.getSettings().announceIncomingCalls);
        assertNull(spoken(announce("action.announce.CALL", "Alice")));

        // Clears the cached settings before switching back on, so the announcement below can only
        // show "Ring ring," if the typed text was kept beyond that object.
        app.settings = null;
        screen.callerServiceSwitch.performClick();
        assertTrue(screen.incomingCallSwitch.isEnabled());
        // The spoken text is the typed prefix, a space, then the number extra: "Ring ring," + " "
        // + "Alice".
        assertEquals("Ring ring, Alice", spoken(announce("action.announce.CALL", "Alice")));
    }

    @Test
    public void smsScreenSavesAtOnceAndMasterSwitchGreysOutTheRest() throws Exception {
        SmsSettingsActivity screen = open(R.id.smsannounceid, SmsSettingsActivity.class);
        assertEquals("SMS Announcer", screen.getSupportActionBar().getTitle());

        screen.incomingSmsText.setText("Message from");
        // This click turns unknown-sender announcing off, as the assert on announceUnknownSms
        // shows, before the master switch goes off.
        screen.unknownSmsSwitch.performClick();
        screen.smsServiceSwitch.performClick();
        assertFalse(screen.incomingSmsSwitch.isEnabled());
        assertTrue(screen.incomingSmsSwitch.isChecked());
        // The typed text is already stored, with no save action taken.
        assertEquals("Message from", Prefs.getString(app, "incoming_sms_message", null));
        assertFalse(app.getSettings().smsAnnounceEnabled);
        assertFalse(app.getSettings().announceUnknownSms);
        assertNull(spoken(announce("action.announce.SMS", "Bob")));

        app.settings = null;
        screen.smsServiceSwitch.performClick();
        assertTrue(screen.incomingSmsSwitch.isEnabled());
        assertEquals("Message from Bob", spoken(announce("action.announce.SMS", "Bob")));
    }

    @Test
    public void speechScreenPitchOf100ReachesTheEngineAs1() throws Exception {
        SettingsActivity screen = open(R.id.speechsettingsid, SettingsActivity.class);
        // Before any change, the label shows the starting pitch of 150%.
        assertEquals("Pitch: 150%", ((TextView) screen.findViewById(R.id.pitchLabel)).getText().toString());

        ((SeekBar) screen.findViewById(R.id.pitchSeekBar)).setProgress(100);
        // Setting the bar's progress updates the label and stores the percent as a plain int.
        assertEquals("Pitch: 100%", ((TextView) screen.findViewById(R.id.pitchLabel)).getText().toString());
        assertEquals(100, Prefs.getInt(app, "pitch", 0));

        TextToSpeech tts = announce("action.announce.CALL", "Carol");
        // The stored percent is divided by 100 into the settings object: 100 becomes 1.0f.
        assertEquals(1.0f, app.getSettings().pitch, 0f);
        Bundle engineParams = ReflectionHelpers.getField(tts, "mParams");
        // TextToSpeech.setPitch stores the pitch times 100 as an int in its private params, so
        // 1.0f reads back as 100.
        assertEquals(100, engineParams.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        // With no custom text set, a call is announced as "Incoming Call from" plus the number
        // extra.
        assertEquals("Incoming Call from Carol", spoken(tts));
    }
}
