/*
 * Follows an incoming call from the phone-state broadcast and the call notification through to
 * what AnnouncerService speaks. A ringing state plus a call notification, or a ContactLookupTask
 * run directly, resolves the caller and schedules job 1 with the caller in its extras. Jobs then
 * runs AnnouncerService with those extras and reads the text the speech engine spoke. Other tests
 * cover the switches and ringer mode that mute the announcement, and the idle state cancelling the
 * job. They also cover how the job finishes, fails on engine error, and runs again after being
 * stopped.
 */
package com.briritec.callernametextannouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.job.JobInfo;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.announcer.ContactLookupTask;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CallAnnouncementTest {
    /**
     * Person URI of the contact with id 7 that Contacts7 serves.
     */
    private static final String ALICE = "content://com.android.contacts/contacts/7";
    private final Application app = RuntimeEnvironment.getApplication();
    private MyNotificationListener listener;

    /** The contacts: Alice, id 7, with one phone number. */
    public static class Contacts7 extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A phone row is returned only when the first selection argument is the id 7. Any
            // other query, whatever its uri, gets the single contact row with HAS_PHONE_NUMBER
            // set.
            if (uri.equals(Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER});
                if ("7".equals(args[0])) phones.addRow(new Object[]{"+15550007"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
            contact.addRow(new Object[]{"7", "Alice", "1"});
            return contact;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        Prefs.putBoolean(app, "switch_caller_id_incoming", false); // the caller-ID card has its own tests
        // The listener keeps call state and caller details in static fields, so they are cleared
        // to keep one test's call from reaching the next.
        MyNotificationListener.callState = null;
        MyNotificationListener.resetValues();
        Robolectric.buildContentProvider(Contacts7.class).create(ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Built as a created service so it has a context from which to schedule jobs.
        listener = Robolectric.buildService(MyNotificationListener.class).create().get();
    }

    private void phoneState(String state) {
        // Sends the same broadcast the telephony stack sends, then idles so that receivers have
        // handled it.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rings, and runs the lookup that the listener schedules for this person. */
    private JobInfo ring(String person) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // Runs the lookup synchronously on this thread instead of waiting for the listener to
        // schedule it; pending returns null if no job resulted.
        new ContactLookupTask(listener, person).run();
        return Jobs.pending(app);
    }

    @Test
    public void ringingCallFromSavedContactIsSpokenByName() throws Exception {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        Notification call = new Notification.Builder(app, "calls").setCategory(Notification.CATEGORY_CALL)
                .addPerson(new Person.Builder().setUri(ALICE).build()).build();
        // Only a call-category notification carries the person URI. Posting it while ringing makes
        // the listener resolve the caller off the main thread, which Jobs.await polls for.
        listener.onNotificationPosted(new StatusBarNotification("com.android.dialer", null, 1, null, 0, 0,
                call, Process.myUserHandle(), null, 0));

        JobInfo job = Jobs.await(app);
        // The extra named extra_number holds the resolved name, while spokenTitle holds the
        // contact's number.
        assertEquals("Alice", job.getExtras().getString("extra_number"));
        assertEquals("+15550007", MyNotificationListener.spokenTitle);
        assertEquals(List.of("Incoming Call from Alice"), Jobs.announce(job));
    }

    @Test
    public void telUriIsUnknownAndWithoutContactsPermissionNoCallbackComes() {
        // A tel: URI is no contact, so the caller is Unknown. The spoken title is the decoded
        // digits, without the plus sign that %2B encodes.
        JobInfo job = ring("tel:%2B15551234");
        assertEquals("Unknown", job.getExtras().getString("extra_number"));
        assertEquals("15551234", MyNotificationListener.spokenTitle);
        assertEquals(List.of("Incoming Call from Unknown"), Jobs.announce(job));

        // After the call ends and contacts permission is lost, a ring schedules no job and leaves
        // callerName unset.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        assertNull(ring(ALICE));
        assertNull(MyNotificationListener.callerName);
    }

    @Test
    public void callSwitchOffSpeaksNothing() {
        // The job is still scheduled, since announce would fail on null, but with the caller
        // switch off it speaks nothing.
        Prefs.putBoolean(app, "switch_caller", false);
        assertEquals(List.of(), Jobs.announce(ring(ALICE)));
    }

    @Test
    public void silentRingerWithSilentSwitchOffSpeaksNothing() {
        Prefs.putBoolean(app, "switch_call_silent", false);
        // A silent ringer together with the silent switch off mutes the announcement.
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertEquals(List.of(), Jobs.announce(ring(ALICE)));
    }

    @Test
    public void idleCancelsTheJobAndClearsTheCaller() {
        assertNotNull(ring(ALICE));
        // Going idle cancels the pending job and forgets the caller.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(Jobs.pending(app));
        assertNull(MyNotificationListener.callerName);
    }

    @Test
    public void jobEndsAfterItsLastRepeatAtOnceWithNothingToSayAndWhenTheEngineFails() {
        AnnouncerService service = Jobs.start(ring(ALICE).getExtras());
        // One idle is not enough for the job to end; after two more seconds it reports itself
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(service).getIsJobFinished());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(service).getIsJobFinished());

        AnnouncerService failing = Jobs.start(service.params.getExtras());
        TextToSpeech engine = failing.tts;
        // An engine that fails to initialise is shut down and dropped from the service, and the
        // job is finished.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertTrue(shadowOf(engine).isShutdown());
        assertNull(failing.tts);
        assertTrue(shadowOf(failing).getIsJobFinished());

        // With the caller switch off and the application's settings field cleared, onStartJob
        // returns false, which tells the scheduler there is no work in progress.
        Prefs.putBoolean(app, "switch_caller", false);
        ((AnnouncerApplication) app).settings = null;
        assertFalse(service.onStartJob(service.params));
    }

    @Test
    public void jobStoppedWhileSpeakingRunsAgainWhenRestarted() {
        AnnouncerService service = Jobs.start(ring(ALICE).getExtras());
        // Stopping mid-announcement and starting again still speaks the caller exactly once and
        // then finishes the job.
        service.onStopJob(service.params);
        service.onStartJob(service.params);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Incoming Call from Alice"), shadowOf(service.tts).getSpokenTextList());
        assertTrue(shadowOf(service).getIsJobFinished());
    }
}
