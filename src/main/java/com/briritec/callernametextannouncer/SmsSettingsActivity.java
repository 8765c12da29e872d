/*
 * Loads each SMS switch and message text from Prefs, then attaches listeners so that every later
 * change is stored at once. All five switches share the activity as one checked-change listener,
 * which maps the view id to its key. Each text editor has its own MessageWatcher holding the key
 * it writes. The master switch also greys out the four switches below it.
 */
package com.briritec.callernametextannouncer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.announcer.MainActivity;

import prefs.Prefs;

/**
 * Edits the SMS announcement preferences; every change is written to Prefs at once.
 */
public class SmsSettingsActivity extends MainActivity implements CompoundButton.OnCheckedChangeListener {
    public EditText incomingSmsText, outgoingSmsText;
    public CheckBox smsServiceSwitch, incomingSmsSwitch, outgoingSmsSwitch, silentModeSwitch, unknownSmsSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_settings);
        getSupportActionBar().setTitle("SMS Announcer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadNativeAd(R.id.adLayout, R.layout.ad_unified_small);
        smsServiceSwitch = findViewById(R.id.switchSmsService);
        incomingSmsSwitch = findViewById(R.id.switchIncomingSms);
        outgoingSmsSwitch = findViewById(R.id.switchOutgoingSms);
        silentModeSwitch = findViewById(R.id.switchSmsSilentMode);
        unknownSmsSwitch = findViewById(R.id.switchUnknownSms);
        incomingSmsText = findViewById(R.id.etIncomingSms);
        outgoingSmsText = findViewById(R.id.etOutgoingSms);
        // The defaults are the ones AnnouncerApplication.getSettings uses.
        smsServiceSwitch.setChecked(Prefs.getBoolean(this, "switch_sms", true));
        incomingSmsSwitch.setChecked(Prefs.getBoolean(this, "switch_sms_incoming", true));
        outgoingSmsSwitch.setChecked(Prefs.getBoolean(this, "switch_sms_outgoing", false));
        silentModeSwitch.setChecked(Prefs.getBoolean(this, "switch_sms_silent", true));
        unknownSmsSwitch.setChecked(Prefs.getBoolean(this, "switch_sms_unknown", true));
        incomingSmsText.setText(Prefs.getString(this, "incoming_sms_message", "Text received from"));
        outgoingSmsText.setText(Prefs.getString(this, "outgoing_sms_message", "Text sent to"));
        // Runs before any listener is attached, so the greyed state matches the stored master
        // switch and nothing is written while the screen loads.
        setSwitchesEnabled(smsServiceSwitch.isChecked());

        // The watchers are added after setText, so the stored texts are not written back on load.
        // From here on each keystroke saves the whole text.
        incomingSmsText.addTextChangedListener(new MessageWatcher("incoming_sms_message"));
        outgoingSmsText.addTextChangedListener(new MessageWatcher("outgoing_sms_message"));
        smsServiceSwitch.setOnCheckedChangeListener(this);
        incomingSmsSwitch.setOnCheckedChangeListener(this);
        outgoingSmsSwitch.setOnCheckedChangeListener(this);
        silentModeSwitch.setOnCheckedChangeListener(this);
        unknownSmsSwitch.setOnCheckedChangeListener(this);
    }

    /** Greys out the dependent switches; their checked state and stored values stay. */
    public final void setSwitchesEnabled(boolean enabled) {
        incomingSmsSwitch.setEnabled(enabled);
        outgoingSmsSwitch.setEnabled(enabled);
        silentModeSwitch.setEnabled(enabled);
        unknownSmsSwitch.setEnabled(enabled);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String prefName;
        // An id not listed returns before any write.
        switch (buttonView.getId()) {
            case R.id.switchSmsService:
                prefName = "switch_sms";
                // Only the master switch changes the others' enabled state; its own value is still
                // stored below.
                setSwitchesEnabled(isChecked);
                break;
            case R.id.switchIncomingSms:
                prefName = "switch_sms_incoming";
                break;
            case R.id.switchOutgoingSms:
                prefName = "switch_sms_outgoing";
                break;
            case R.id.switchSmsSilentMode:
                prefName = "switch_sms_silent";
                break;
            case R.id.switchUnknownSms:
                prefName = "switch_sms_unknown";
                break;
            default:
                return;
        }
        // Reached only after one of the five cases has set prefName.
        Prefs.putBoolean(this, prefName, isChecked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Stores the editor's text under its key on every change. */
    public class MessageWatcher implements TextWatcher {
        public final String key;

        public MessageWatcher(String key) {
            this.key = key;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied editor stores "", which getString then returns instead of the default
            // text.
            Prefs.putString(SmsSettingsActivity.this, key, s.toString());
        }
    }
}
