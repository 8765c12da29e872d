/*
 * Checks the language picker opened from the home screen's language label. A chosen voice locale
 * is shown on home and used by the announcer. An engine with no voices gives an empty list, and
 * the announcer falls back to English even when a locale was saved earlier. VoicesShadow supplies
 * the engine's list of languages. openLanguages sets that list, starts the picker from the intent
 * home launched, and reports the engine ready.
 */
package com.briritec.callernametextannouncer;

import static com.briritec.callernametextannouncer.SettingsScreensTest.announce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LanguageTest.VoicesShadow.class)
public class LanguageTest {

    /** An engine whose voices speak these languages (Robolectric's own engine lists none). */
    @Implements(TextToSpeech.class)
    public static class VoicesShadow extends ShadowTextToSpeech {
        /**
         * Static so a test can set it before the picker's engine is created.
         */
        static Set<Locale> languages;

        @Implementation
        protected Set<Locale> getAvailableLanguages() {
            return languages;
        }
    }

    LanguageActivity openLanguages(HomeActivity home, Set<Locale> languages) {
        VoicesShadow.languages = languages;
        // Each locale is also marked available in Robolectric's engine, not only listed.
        for (Locale locale : languages) {
            ShadowTextToSpeech.addLanguageAvailability(locale);
        }
        home.findViewById(R.id.langtext).performClick();
        // Home starts the picker for a result; the picker is built from that same intent.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        // The picker fills its list once the engine reports success, so init is triggered by hand
        // and the looper idled.
        shadowOf(screen.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void chosenLanguageShowsOnHomeAndIsSpoken() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LanguageActivity screen = openLanguages(home, Collections.singleton(Locale.FRANCE));
        View row = screen.languageList.getChildAt(0);
        assertEquals("France - French", ((TextView) row.findViewById(R.id.tvName)).getText().toString());

        row.performClick();
        assertTrue(screen.isFinishing());
        // Choosing a row finishes the picker; its result is handed back to home by hand.
        shadowOf(home).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        assertEquals("France - French", ((TextView) home.findViewById(R.id.langtext)).getText().toString());
        // announce runs the call announcement and returns its engine, whose language shows that
        // the choice reached speech.
        assertEquals(Locale.FRANCE, shadowOf(announce("action.announce.CALL", "Alice")).getCurrentLanguage());
    }

    @Test
    public void engineWithoutVoicesShowsNothingToShowAndSpeaksEnglish() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Serialises a German locale into the app's file named locale; with no voices available it
        // is still not used for speech.
        try (ObjectOutputStream out = new ObjectOutputStream(home.openFileOutput("locale", 0))) {
            out.writeObject(Locale.GERMANY);
        }
        LanguageActivity screen = openLanguages(home, Collections.<Locale>emptySet());
        // No languages gives no rows, and the empty view shows its text instead.
        assertEquals(0, screen.languageList.getAdapter().getItemCount());
        TextView empty = screen.findViewById(R.id.tvEmptyview);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Nothing to show", empty.getText().toString());
        assertEquals(Locale.ENGLISH, shadowOf(announce("action.announce.CALL", "Alice")).getCurrentLanguage());
    }
}
