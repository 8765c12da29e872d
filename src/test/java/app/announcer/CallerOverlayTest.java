/*
 * Drives CallerOverlay the way a named incoming call does, then checks the card it draws. The
 * checks cover the caller's name and number, the operator and state rows looked up per country,
 * the last-call label read from the call log, and the bundled number database replacing an older
 * copy. They also cover the quick-reply SMS panel, dragging the card to a stored vertical
 * position, and closing it. Each test first clears the overlay's static fields, so no card or
 * lookup carries over from an earlier test. call() idles the main looper so that queued view work
 * has run before anything is asserted.
 */
package app.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritec.callernametextannouncer.R;
import com.briritec.callernametextannouncer.db.ExDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.country.CountryLookup;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CallerOverlayTest {
    private Application app;

    /** The call log: one earlier call from +91 98765 43210, an hour ago. */
    public static class CallLogRows extends ContentProvider {
        /**
         * Static so a test can reach the cursor the overlay was given and check that it was
         * closed; each query replaces it.
         */
        static MatrixCursor rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets a fresh single-row cursor whatever the uri, selection or order. The
            // last call is therefore always the one row dated 3600000 ms before now, which the
            // card renders as one hour ago.
            rows = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE});
            rows.addRow(new Object[]{"+91 98765 43210", CallLog.Calls.INCOMING_TYPE,
                    String.valueOf(System.currentTimeMillis() - 3600_000L)});
            return rows;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // The overlay keeps its instance, country lookup and app context in static fields.
        // Clearing all three makes each test start with no card and no cached lookup.
        CallerOverlay.instance = null;
        CallerOverlay.countryLookup = null;
        CallerOverlay.appContext = null;
        app = RuntimeEnvironment.getApplication();
        // Grants the draw-over-other-apps permission, so processRequest can attach the card to a
        // window.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** As CallReceiver does once the caller is named. */
    private CallerOverlay call(String number) {
        // Reuses a live instance, so a second call in the same test updates the same card rather
        // than building another.
        if (CallerOverlay.instance == null) CallerOverlay.instance = new CallerOverlay();
        CallerOverlay.instance.processRequest(app, number, "Asha");
        // Runs whatever processRequest left queued on the main looper, so the card is attached and
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return CallerOverlay.instance;
    }

    /**
     * Collects each child row's text in layout order, for example operator then state. Each child
     * must contain an R.id.textView, or the cast and getText throw.
     */
    private static List<String> rows(CallerOverlay card) {
        List<String> rows = new ArrayList<>();
        LinearLayout layout = card.displayResultLayout;
        for (int i = 0; i < layout.getChildCount(); i++) {
            rows.add(((TextView) layout.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return rows;
    }

    @Test
    public void knownIndianPrefixShowsNameNumberOperatorAndState() {
        CallerOverlay card = call("+91 98765 43210");

        // True only once the window manager has added the card's root view.
        assertTrue(card.mainLock.isAttachedToWindow());
        assertEquals("Asha", card.nameText.getText().toString());
        assertEquals("+91 98765 43210", card.numberText.getText().toString());
        // Operator and state come from the table for the +91 prefix of this number.
        assertEquals(Arrays.asList("Airtel", "Punjab"), rows(card));
    }

    @Test
    public void unknownPrefixShowsNotFoundAndOtherCountryUsesItsOwnTable() {
        // An Indian number whose prefix has no row still gets two rows, each with a not-found
        // text. A +977 number is looked up in a different table and gets its own operator and
        // state.
        assertEquals(Arrays.asList("Operator not found", "State not found"), rows(call("+91 70000 12345")));
        assertEquals(Arrays.asList("Nepal Telecom", "Bagmati"), rows(call("+977 984 1234567")));
    }

    @Test
    public void lastCallIsReadFromTheCallLogWhoseCursorIsClosed() {
        // Registers the one-row provider under the call log authority. With READ_CALL_LOG granted,
        // the overlay reads the caller's last call from it.
        Robolectric.buildContentProvider(CallLogRows.class).create(CallLog.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        CallerOverlay card = call("+91 98765 43210");

        assertEquals("Last Call 1 hour ago", card.callTimeLabel.getText().toString());
        // The overlay must close the cursor it read; the provider's static field lets the test see
        // that it did.
        assertTrue(CallLogRows.rows.isClosed());
    }

    @Test
    public void olderDatabaseIsReplacedByTheBundledOneAndAFailedCopyIsReported() {
        // Plants a version-5 database under the same file name, holding a stale row for the same
        // prefix. The card still shows the bundled values, so the older file was replaced rather
        // than read.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("nancynumber.db"), null);
        old.execSQL("CREATE TABLE indiadb (number TEXT, operator TEXT, state TEXT)");
        old.execSQL("INSERT INTO indiadb VALUES ('9876', 'Old operator', 'Old state')");
        old.setVersion(5);
        old.close();
        assertEquals(Arrays.asList("Airtel", "Punjab"), rows(call("+91 98765 43210")));

        CountryLookup lookup = new CountryLookup(app);
        // Points the copy target at a directory that does not exist. createDatabase must then fail
        // with an Error wrapping an IOException.
        ExDatabase.databasePath = app.getCacheDir() + "/missing/";
        assertTrue(assertThrows(Error.class, lookup::createDatabase).getCause() instanceof IOException);
    }

    @Test
    public void sendOpensSmsAppWithChosenReplyAndDoesNothingWithoutText() {
        CallerOverlay card = call("+91 98765 43210");
        // Tapping the message row opens the reply panel.
        card.mainLock.findViewById(R.id.messageLayout).performClick();
        assertEquals(View.VISIBLE, card.messageContentLayout.getVisibility());

        // With no text chosen the button is disabled, and even a direct click starts no activity.
        assertFalse(card.sendButton.isEnabled());
        card.sendButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Picking the second canned reply copies its text into the editor and enables sending.
        card.msgRadioGroup.getChildAt(1).performClick();
        assertEquals("I'm in a meeting.", card.messageEditor.getText().toString());
        assertTrue(card.sendButton.isEnabled());
        card.sendButton.performClick();
        // Sending starts an SENDTO intent to the smsto: form of the caller's number, with the
        // reply in the sms_body extra.
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+91 98765 43210", sms.getDataString());
        assertEquals("I'm in a meeting.", sms.getStringExtra("sms_body"));
    }

    @Test
    public void dragAndReleaseStoresNewHeight() {
        CallerOverlay card = call("+91 98765 43210");
        // Touches just inside the name text so that the gesture starts on the card.
        float x = card.nameText.getLeft() + 5, y = card.nameText.getTop() + 5;
        // Presses, moves 10 px right and 40 px down, then releases at the moved point.
        card.mainLock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        card.mainLock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 10, y + 40, 0));
        card.mainLock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 10, y + 40, 0));

        // The new vertical position is stored under key_caller_pos. The next call places the card
        // at that stored y.
        assertEquals(140, Prefs.getInt(app, "key_caller_pos", 0));
        assertEquals(140, call("+91 98765 43210").params.y);
    }

    @Test
    public void closeRemovesCard() {
        CallerOverlay card = call("+91 98765 43210");
        View view = card.mainLock;
        // Closing removes the view from the window and clears the static instance, so the next
        // call builds a new card. The idle lets any queued removal run first.
        card.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(view.isAttachedToWindow());
        assertNull(CallerOverlay.instance);
    }
}
