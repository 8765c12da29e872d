/*
 * Settings screen for the caller announcer. On creation it loads each checkbox and message field
 * from Prefs, with a default for each key, and afterwards writes every change straight back under
 * the same key. The master service checkbox stores "switch_caller" and enables or disables the six
 * dependent checkboxes. Those six share this activity's onCheckedChanged, which maps a view id to
 * its preference key. The screen also requests a native ad and an interstitial, and shows a
 * loading message when the interstitial arrives.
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

import ads.InterstitialAd;

import prefs.Prefs;

public class CallerSettingsActivity extends MainActivity implements CompoundButton.OnCheckedChangeListener {
    public EditText incomingCallText, outgoingCallText;
    public CheckBox silentModeSwitch,callerServiceSwitch,incomingCallerIdSwitch,outgoingCallerIdSwitch;

    public CheckBox incomingCallSwitch;
    public CheckBox outgoingCallSwitch;
    public CheckBox unknownCallSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_settings);
        getSupportActionBar().setTitle("Caller Announcer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadNativeAd(R.id.adLayout, R.layout.ad_unified_small);
        // Passes false to the shared ad loader in MainActivity; onInterstitialLoaded below reacts
        // when it finishes.
        loadInterstitialAd(false);
        incomingCallSwitch = findViewById(R.id.switchIncomingCall);
        outgoingCallSwitch = findViewById(R.id.switchOutgoingCall);
        unknownCallSwitch = findViewById(R.id.switchUnknownCall);
        silentModeSwitch = findViewById(R.id.switchSilentMode);
        callerServiceSwitch = findViewById(R.id.switchCallerService);
        incomingCallerIdSwitch = findViewById(R.id.switchIncomingCallerID);
        outgoingCallerIdSwitch = findViewById(R.id.switchOutgoingCallerID);
        incomingCallText = findViewById(R.id.etIncomingCall);
        outgoingCallText = findViewById(R.id.etOutgoingCall);
        // Defaults apply only when a key has never been saved: incoming, unknown-number,
        // silent-mode and incoming caller ID start on, while the outgoing options start off.
        incomingCallSwitch.setChecked(Prefs.getBoolean(this, "switch_call_incoming", true));
        outgoingCallSwitch.setChecked(Prefs.getBoolean(this, "switch_call_outgoing", false));
        unknownCallSwitch.setChecked(Prefs.getBoolean(this, "switch_call_unknown", true));
        silentModeSwitch.setChecked(Prefs.getBoolean(this, "switch_call_silent", true));
        incomingCallerIdSwitch.setChecked(Prefs.getBoolean(this, "switch_caller_id_incoming", true));
        outgoingCallerIdSwitch.setChecked(Prefs.getBoolean(this, "switch_caller_id_outgoing", false));
        incomingCallText.setText(Prefs.getString(this, "incoming_call_message", "Incoming Call from"));
        outgoingCallText.setText(Prefs.getString(this, "outgoing_call_message", "Outgoing Call to"));
        callerServiceSwitch.setChecked(Prefs.getBoolean(this, "switch_caller", true));
        // Applies the stored master state before any listener exists, so a saved "off" greys out
        // the dependent checkboxes from the start.
        setSwitchesEnabled(Prefs.getBoolean(this, "switch_caller", true));

        // The master checkbox gets its own listener because onCheckedChanged has no case for its
        // id and would return without saving.
        callerServiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Prefs.putBoolean(CallerSettingsActivity.this, "switch_caller", isChecked);
                setSwitchesEnabled(isChecked);
            }
        });

        // Saves on every keystroke by rereading the whole field, so typing "Call" writes "C",
        // "Ca", "Cal" and then "Call"; the last write is what stays.
        incomingCallText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Prefs.putString(CallerSettingsActivity.this, "incoming_call_message", incomingCallText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        outgoingCallText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Prefs.putString(CallerSettingsActivity.this, "outgoing_call_message", outgoingCallText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Attached only after the initial setChecked calls, so loading the saved values does not
        // write them back.
        incomingCallSwitch.setOnCheckedChangeListener(this);
        outgoingCallSwitch.setOnCheckedChangeListener(this);
        silentModeSwitch.setOnCheckedChangeListener(this);
        unknownCallSwitch.setOnCheckedChangeListener(this);
        incomingCallerIdSwitch.setOnCheckedChangeListener(this);
        outgoingCallerIdSwitch.setOnCheckedChangeListener(this);

    }
    @Override
    public void onInterstitialLoaded(InterstitialAd interstitial) {
        // Shows a waiting message, then the interstitial, as soon as it loads.
        showLoadingThenAd("Please Wait Loading.....");
    }
    /**
     * Only enables or disables the checkboxes; their saved values in Prefs are left unchanged, so
     * they come back as they were when the master is turned on again.
     */
    public final void setSwitchesEnabled(boolean isChecked) {
        incomingCallSwitch.setEnabled(isChecked);
        outgoingCallSwitch.setEnabled(isChecked);
        incomingCallerIdSwitch.setEnabled(isChecked);
        outgoingCallerIdSwitch.setEnabled(isChecked);
        unknownCallSwitch.setEnabled(isChecked);
        silentModeSwitch.setEnabled(isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the clicked view's id to its preference key; for example, unchecking
        // switchOutgoingCall stores false under "switch_call_outgoing".
        String prefName = "";
        switch (buttonView.getId()) {
            case R.id.switchIncomingCall:
                prefName = "switch_call_incoming";
                break;
            case R.id.switchOutgoingCall:
                prefName = "switch_call_outgoing";
                break;
            case R.id.switchIncomingCallerID:
                prefName = "switch_caller_id_incoming";
                break;
            case R.id.switchOutgoingCallerID:
                prefName = "switch_caller_id_outgoing";
                break;
            case R.id.switchUnknownCall:
                prefName = "switch_call_unknown";
                break;
            case R.id.switchSilentMode:
                prefName = "switch_call_silent";
                break;
            // Any other id, including the master checkbox, returns before anything is written.
            default:
                return;
        }
        Prefs.putBoolean(this, prefName, isChecked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The action-bar up arrow closes this screen; the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
