package com.briritec.callernametextannouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void appStartsOnHomeScreenWithFeatureButtonsAndLanguageLabel() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AnnouncerApplication);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("Caller Announcer", ((Button) home.findViewById(R.id.callanounceid)).getText().toString());
        assertEquals("SMS Announcer", ((Button) home.findViewById(R.id.smsannounceid)).getText().toString());
        assertEquals("Speech Settings", ((Button) home.findViewById(R.id.speechsettingsid)).getText().toString());
        TextView language = home.findViewById(R.id.langtext);
        assertEquals(View.VISIBLE, language.getVisibility());
        assertEquals("United States - English", language.getText().toString());
    }
}
