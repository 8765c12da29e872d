package app.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritec.callernametextannouncer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CallerOverlayTest {
    private Application app;

    @Before
    public void setUp() {
        CallerOverlay.instance = null;
        CallerOverlay.countryLookup = null;
        CallerOverlay.appContext = null;
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** As CallReceiver does once the caller is named. */
    private CallerOverlay call(String number) {
        if (CallerOverlay.instance == null) CallerOverlay.instance = new CallerOverlay();
        CallerOverlay.instance.processRequest(app, number, "Asha");
        shadowOf(Looper.getMainLooper()).idle();
        return CallerOverlay.instance;
    }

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

        assertTrue(card.mainLock.isAttachedToWindow());
        assertEquals("Asha", card.nameText.getText().toString());
        assertEquals("+91 98765 43210", card.numberText.getText().toString());
        assertEquals(Arrays.asList("Airtel", "Punjab"), rows(card));
    }

    @Test
    public void unknownPrefixShowsNotFoundAndOtherCountryUsesItsOwnTable() {
        assertEquals(Arrays.asList("Operator not found", "State not found"), rows(call("+91 70000 12345")));
        assertEquals(Arrays.asList("Nepal Telecom", "Bagmati"), rows(call("+977 984 1234567")));
    }

    @Test
    public void sendOpensSmsAppWithChosenReplyAndDoesNothingWithoutText() {
        CallerOverlay card = call("+91 98765 43210");
        card.mainLock.findViewById(R.id.messageLayout).performClick();
        assertEquals(View.VISIBLE, card.messageContentLayout.getVisibility());

        assertFalse(card.sendButton.isEnabled());
        card.sendButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        card.msgRadioGroup.getChildAt(1).performClick();
        assertEquals("I'm in a meeting.", card.messageEditor.getText().toString());
        assertTrue(card.sendButton.isEnabled());
        card.sendButton.performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+91 98765 43210", sms.getDataString());
        assertEquals("I'm in a meeting.", sms.getStringExtra("sms_body"));
    }

    @Test
    public void dragAndReleaseStoresNewHeight() {
        CallerOverlay card = call("+91 98765 43210");
        float x = card.nameText.getLeft() + 5, y = card.nameText.getTop() + 5;
        card.mainLock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        card.mainLock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 10, y + 40, 0));
        card.mainLock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 10, y + 40, 0));

        assertEquals(140, Prefs.getInt(app, "key_caller_pos", 0));
        assertEquals(140, call("+91 98765 43210").params.y);
    }

    @Test
    public void closeRemovesCard() {
        CallerOverlay card = call("+91 98765 43210");
        View view = card.mainLock;
        card.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(view.isAttachedToWindow());
        assertNull(CallerOverlay.instance);
    }
}
