/*
 * Shows four seek bars, each tied to one preference key, and stores each new position in Prefs at
 * once while its label shows the number. The five arrays below are read by the same index, so a
 * setting is added by extending all of them in the same order.
 */
package com.briritec.callernametextannouncer;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

import app.announcer.MainActivity;

import prefs.Prefs;

/**
 * Speech settings: pitch and speech rate in percent, the interval between repeats in seconds and
 * the repeat count, each saved at once under the keys AnnouncerApplication.getSettings reads.
 */
public class SettingsActivity extends MainActivity {
    public static final String[] KEYS = {"pitch", "speech_rate", "interval", "repeat"};
    /**
     * Start values used while a key is not stored yet, so an untouched pitch bar sits at 150 and
     * its label reads "Pitch: 150%".
     */
    public static final int[] DEFAULTS = {150, 150, 2, 1};
    public static final String[] LABELS = {"Pitch: %d%%", "Speech rate: %d%%", "Interval: %d s", "Repeat: %d times"};
    public static final int[] SEEK_BARS = {R.id.pitchSeekBar, R.id.speechRateSeekBar, R.id.intervalSeekBar, R.id.repeatSeekBar};
    public static final int[] LABEL_VIEWS = {R.id.pitchLabel, R.id.speechRateLabel, R.id.intervalLabel, R.id.repeatLabel};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setTitle("Speech Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each pass copies its array entries into final locals, so every listener keeps its own
        // key, format and label view.
        for (int i = 0; i < KEYS.length; i++) {
            final String key = KEYS[i];
            final String label = LABELS[i];
            final TextView labelView = findViewById(LABEL_VIEWS[i]);
            SeekBar seekBar = findViewById(SEEK_BARS[i]);
            int value = Prefs.getInt(this, key, DEFAULTS[i]);
            seekBar.setProgress(value);
            labelView.setText(String.format(label, value));
            // The listener is attached after setProgress, so loading the stored value writes
            // nothing back. From then on every change is stored, including one not made by the
            // user, since fromUser is not checked.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    Prefs.putInt(SettingsActivity.this, key, progress);
                    labelView.setText(String.format(label, progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that setDisplayHomeAsUpEnabled shows closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
