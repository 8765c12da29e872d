/*
 * Lists the languages the device text-to-speech engine reports and saves the one tapped. onCreate
 * starts the engine. Its onInit callback copies the available locales into languages and attaches
 * LanguageAdapter, whose rows use the same "Country - Language" label as HomeActivity. Tapping a
 * row serializes that Locale to the private file "locale" and finishes with RESULT_OK, after which
 * HomeActivity refreshes its label in onActivityResult.
 */
package com.briritec.callernametextannouncer;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;
import java.util.Set;

import app.announcer.MainActivity;

public class LanguageActivity extends MainActivity implements TextToSpeech.OnInitListener {

    public RecyclerView languageList;
    /**
     * Filled only in onInit just before the adapter is attached, so getItemCount never sees it
     * null.
     */
    public Locale[] languages;

    /**
     * Created once in onCreate and shut down in onPause; the list is built only from this one
     * instance's onInit.
     */
    public TextToSpeech textToSpeech;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        getSupportActionBar().setTitle("Select Language");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadNativeAd(R.id.adLayout, R.layout.ad_unified_small);

        loadInterstitialAd(false);
        languageList = findViewById(R.id.recycle_view);
        TextView emptyView = findViewById(R.id.tvEmptyview);
        emptyView.setText("Nothing to show");
        // set the layout manager for the recycler view
        RecyclerView.LayoutManager mlayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        languageList.setLayoutManager(mlayoutManager);

        // initialise the text to speech interface with the default
        // engine on the device
        textToSpeech = new TextToSpeech(this, this);

    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitial) {
        showLoadingThenAd("Please Wait Loading.....");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Marks the result as cancelled after the superclass back handling; HomeActivity refreshes
        // its label whatever the result.
        setResult(RESULT_CANCELED);

    }

    /**
     * This is called when the text to speech engine is initialised
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onInit(int code) {
        // The status code is not checked; if the engine failed or getAvailableLanguages throws,
        // the exception is logged and the list keeps no adapter, so it stays empty.
        try {
            // get the device languages that can be used
            // as voice with this device TTS engine
            Set<Locale> set = textToSpeech.getAvailableLanguages();
            // Row order follows the Set's iteration order, which the list shows unchanged.
            languages = set.toArray(new Locale[set.size()]);

            // bind the adapter to the list
            LanguageAdapter adapter = new LanguageAdapter();
            languageList.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("LanguageActivity", "onInit Exception: " + e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes the activity, and the superclass result is still returned for
            // every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // The engine is released when the screen is left, even briefly; the list already shown
            // stays usable because picking a row does not use the engine.
            if (textToSpeech != null)
                textToSpeech.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

        @Override
        public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row root's layout parameters from the XML are
            // not applied.
            return new LanguageViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.language_item, null));
        }

        @Override
        public void onBindViewHolder(LanguageViewHolder holder, int position) {
            Locale currentlocale = languages[position];
            if (currentlocale.getDisplayCountry() != null && currentlocale.getDisplayCountry().length() > 0) {
                holder.languageName.setText(currentlocale.getDisplayCountry() + " - " + currentlocale.getDisplayLanguage());
            } else {
                holder.languageName.setText(currentlocale.getDisplayLanguage());
            }
            // The holder keeps the bound index so its click listener, set once in the constructor,
            // reads the locale for whichever row it currently shows.
            holder.position = position;
        }

        @Override
        public int getItemCount() {
            return languages.length;
        }

        public class LanguageViewHolder extends RecyclerView.ViewHolder {
            public TextView languageName;
            public int position;

            public LanguageViewHolder(View itemView) {
                super(itemView);
                languageName = itemView.findViewById(R.id.tvName);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Locale selectedlocale = languages[position];

                        // Store the selected locale in the app's private "locale" file.
                        try {
                            // MODE_PRIVATE overwrites any earlier choice; a write failure is only
                            // printed, and the activity still returns RESULT_OK.
                            FileOutputStream fileStream = openFileOutput("locale", MODE_PRIVATE);
                            ObjectOutputStream objectStream = new ObjectOutputStream(fileStream);
                            objectStream.writeObject(selectedlocale);
                            objectStream.close();
                            fileStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

        }
    }


}
