/*
 * Speaks an announcement of an incoming or outgoing call or SMS with TextToSpeech, as a scheduled
 * job. onStartJob reads the job extras (an action value for call or SMS, the number and an
 * incoming flag), saves the ringer mode and media volume, loads the settings from
 * AnnouncerApplication and builds the message from a stored prefix and the number. When the engine
 * is not connected, onStartJob starts one whose onInit runs the same choice again from the saved
 * extras. speakMessage uses up one count and queues the text; the progress listener silences the
 * ringer and raises media volume for each utterance, puts them back when it ends, and posts a
 * delayed handler message that calls speakMessage again. The job ends when the count goes below
 * zero, on a speech error, or when onStopJob tears everything down.
 */
package com.briritec.callernametextannouncer;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.Locale;
import java.util.Random;

import prefs.Prefs;

import app.announcer.AnnouncerSettings;

public class AnnouncerService extends JobService implements TextToSpeech.OnInitListener {
    public static final String TAG = AnnouncerService.class.getName();
    /**
     * Stays null when the job has no extras; every audio change below checks it for null first.
     */
    public AudioManager audioManager = null;
    /**
     * The job's extras, kept so onInit can read the action, number and direction after the engine
     * connects.
     */
    public PersistableBundle extras;
    /**
     * Kept for the jobFinished calls made from speakMessage, onInit and the error callback.
     */
    public JobParameters params;
    /**
     * Each message from this handler triggers the next repeat. onStopJob drops pending repeats and
     * zeroes the count, so a repeat sent after that speaks nothing.
     */
    public Handler handler = new Handler() {
        // The Handler was built with no Looper argument, so this runs on the looper of the thread
        // that constructed the service.
        public void handleMessage(Message message) {
            AnnouncerService.this.speakMessage();
        }
    };
    /**
     * Ringer mode and media volume as read in onStartJob, before any speech changes them; the
     * silent checks also test this saved ringer mode.
     */
    public int originalRingerMode;
    public int originalVolume;
    public AnnouncerSettings settings;
    /**
     * Speaks left; set from repeatCount and decremented by each speakMessage call.
     */
    public int speakCount = 0;
    public String speechText;
    /**
     * Starts at -1, which is not SUCCESS, so the first job treats the engine as not connected.
     */
    public int ttsStatus = -1;
    public TextToSpeech tts = null;

    public final void initTextToSpeech() {
        // A connected engine is kept. Otherwise the old one is shut down and a new one is created,
        // and its onInit runs the announcement from the saved extras.
        if (this.tts != null && this.ttsStatus == TextToSpeech.SUCCESS) {
            Log.e(TAG, "Already connected...");
            return;
        }
        if (this.tts != null) {
            this.tts.shutdown();
        }

        // The engine connects in the background and reports its status to this service's onInit.
        this.tts = new TextToSpeech(this, this);
        this.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            public void onStart(String utteranceId) {
                // Silence the ringer and raise the media volume while speaking
                try {
                    if (AnnouncerService.this.audioManager != null) {
                        // The originals saved in onStartJob are put back in onDone.
                        AnnouncerService.this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        // Media volume goes to the stream maximum, and speech is sent on
                        // STREAM_MUSIC too, as set in the bundle in speakMessage. Flag 0 shows no
                        // volume UI.
                        AnnouncerService.this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AnnouncerService.this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                    }
                } catch (Exception exception) {
                    Log.e(AnnouncerService.TAG, "onStart: audio manager = " + exception);
                    exception.printStackTrace();
                }
            }

            public void onDone(String utteranceId) {
                Log.e(AnnouncerService.TAG, "Done with speaking...speak count = " + AnnouncerService.this.speakCount);
                // Ringer mode and volume are put back after every utterance and set again by the
                // next onStart, so between repeats the device is at its own levels. The delayed
                // message then calls speakMessage through handler; for example, an interval of 2
                // waits 2000 ms.
                if (AnnouncerService.this.audioManager != null) {
                    AnnouncerService.this.audioManager.setRingerMode(AnnouncerService.this.originalRingerMode);
                    AnnouncerService.this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AnnouncerService.this.originalVolume, 0);
                    Log.e(AnnouncerService.TAG, "morgan vol onDone: " + AnnouncerService.this.originalVolume);
                }

                // Schedule the next repetition after the configured interval in seconds
                AnnouncerService.this.handler.sendEmptyMessageDelayed(0, AnnouncerService.this.settings.repeatInterval * 1000);
            }

            // The ringer mode and media volume are put back, no further repeat is scheduled and
            // the job ends.
            public void onError(String utteranceId) {
                if (AnnouncerService.this.audioManager != null) {
                    AnnouncerService.this.audioManager.setRingerMode(AnnouncerService.this.originalRingerMode);
                    AnnouncerService.this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AnnouncerService.this.originalVolume, 0);
                }
                // false tells the scheduler not to reschedule this job.
                AnnouncerService.this.jobFinished(AnnouncerService.this.params, false);
            }
        });

    }

    /**
     * The count is decremented before it is checked, so repeatCount N gives N utterances. With 1,
     * the first call leaves 0 and speaks, and the call after onDone leaves -1 and finishes the
     * job; with 0 nothing is spoken.
     */
    public final void speakMessage() {
        this.speakCount--;

        if (this.speakCount < 0) {
            Log.e(TAG, "Done with speak count");
            jobFinished(this.params, false);
            return;
        }

        try {
            Locale userLocale;
            // LANG_AVAILABLE and the values above it are usable. A missing or unsupported language
            // falls back to English rather than leaving the engine language unset.
            if (this.tts.isLanguageAvailable(this.settings.locale) >= TextToSpeech.LANG_AVAILABLE) {
                userLocale = this.settings.locale;
            } else {
                 userLocale = Locale.ENGLISH;
            }
            this.tts.setLanguage(userLocale);

        } catch (Exception exception) {
            // A failure while checking or setting the language is only printed, and speech goes on
            // in the engine's current language.
            exception.printStackTrace();
        }

        // Pitch and rate are set again before each repeat; for example, a stored 150 gives 1.5.
        this.tts.setPitch(this.settings.pitch);
        this.tts.setSpeechRate(this.settings.speechRate);
        Bundle bundle = new Bundle();
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "100");
        // This is the same stream whose volume onStart raises.
        bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
        // QUEUE_ADD adds to the queue instead of interrupting. The random id may repeat, and the
        // callbacks ignore it.
        this.tts.speak(this.speechText, TextToSpeech.QUEUE_ADD, bundle, Integer.toString(new Random().nextInt(100)));
    }

    /**
     * The text is stored so every repeat speaks the same message. Only the first speak is wrapped
     * in the try; repeats come from handler without it.
     */
    public final void queueSpeech(String text) {
        this.speechText = text;
        Log.e(TAG, "Message to speak:" + this.speechText);
        try {
            speakMessage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onDestroy() {
       Log.e(TAG,"onDestroy: Called Pls Check Morgan");
        super.onDestroy();
    }

    /**
     * Called by the engine made in initTextToSpeech. It stores the status, then, for a call or SMS
     * action, runs the same choice of message as onStartJob and queues it. When the engine failed,
     * it shuts the engine down and ends the job.
     */
    public void onInit(int status) {
        this.ttsStatus = status;
        Log.e(TAG, "Morgan init done..." + status);
        if (this.extras != null) {
            // Only the CALL and SMS action values lead to an announcement; any other value goes to
            // initTextToSpeech.
            if (this.extras.getString("action.announce.call.or.sms").equals("action.announce.CALL") || this.extras.getString("action.announce.call.or.sms").equals("action.announce.SMS")) {
                Log.e(TAG, "Morgan:onStartCommand: call announce,sms announce came");
                String number = this.extras.getString("extra_number");
                boolean isCall = false;
                // A missing extra_type counts as outgoing.
                boolean isIncoming = this.extras.getBoolean("extra_type", false);
                if (this.extras.getString("action.announce.call.or.sms").equals("action.announce.CALL")) {
                    isCall = true;
                }

                // Case is ignored, so "UNKNOWN" also counts as unknown.
                boolean isUnknown = number.equalsIgnoreCase("Unknown");
                if (this.ttsStatus == TextToSpeech.SUCCESS && this.tts != null) {
                    Log.e(TAG, "Caller:" + number);
                    Log.e(TAG, "Number:" + number);
                    this.settings = ((AnnouncerApplication) getApplicationContext()).getSettings();
                    Log.e(TAG, "Morgan:call " + this.settings.callAnnounceEnabled);
                    Log.e(TAG, "Morgan: sms" + this.settings.smsAnnounceEnabled);
                    // The count restarts from the settings for this announcement.
                    this.speakCount = this.settings.repeatCount;

                    Log.e(TAG, "onInit: speakCount" + speakCount);
                    String prefix;
                    if (isCall && this.settings.callAnnounceEnabled) {
                        // With the silent option off, nothing is spoken on a silent ringer.
                        if (this.originalRingerMode == AudioManager.RINGER_MODE_SILENT && !this.settings.announceCallsWhenSilent) {
                            return;
                        } else if (!isUnknown || !this.settings.announceUnknownCalls) {
                            if (isIncoming && this.settings.announceIncomingCalls) {
                                StringBuilder builder = new StringBuilder();
                                builder.append(Prefs.getString(this, "incoming_call_message", "Incoming Call from"));
                                builder.append(" ");
                                builder.append(number);
                                queueSpeech(builder.toString());
                                return;
                            } else if (isIncoming || !this.settings.announceOutgoingCalls) {
                                return;
                            } else {
                                StringBuilder builder = new StringBuilder();
                                builder.append(Prefs.getString(this, "outgoing_call_message", "Outgoing Call to"));
                                builder.append(" ");
                                builder.append(number);
                                queueSpeech(builder.toString());
                                return;
                            }
                        } else {
                            StringBuilder builder = new StringBuilder();
                            if (isIncoming) {
                                prefix = Prefs.getString(this, "incoming_call_message", "Incoming Call from");
                            } else {
                                prefix = Prefs.getString(this, "outgoing_call_message", "Outgoing Call to");
                            }
                            builder.append(prefix);
                            builder.append(" Unknown");
                            queueSpeech(builder.toString());
                            return;
                        }
                    } else if (!this.extras.getString("action.announce.call.or.sms").equals("action.announce.SMS")) {
                        return;
                    } else if (!this.settings.smsAnnounceEnabled) {
                        return;
                    } else if (this.originalRingerMode == AudioManager.RINGER_MODE_SILENT && !this.settings.announceSmsWhenSilent) {
                        return;
                    } else if (!isUnknown || !this.settings.announceUnknownSms) {
                        // SMS uses the same order of checks as calls with the SMS options,
                        // including the unknown path below that ignores the direction options.
                        if (isIncoming && this.settings.announceIncomingSms) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(Prefs.getString(this, "incoming_sms_message", "Text received from"));
                            builder.append(" ");
                            builder.append(number);
                            queueSpeech(builder.toString());
                            return;
                        } else if (isIncoming || !this.settings.announceOutgoingSms) {
                            return;
                        } else {
                            StringBuilder builder = new StringBuilder();
                            builder.append(Prefs.getString(this, "outgoing_sms_message", "Text sent to"));
                            builder.append(" ");
                            builder.append(number);
                            queueSpeech(builder.toString());
                            return;
                        }
                    } else {
                        StringBuilder builder = new StringBuilder();
                        if (isIncoming) {
                            prefix = Prefs.getString(this, "incoming_sms_message", "Text received from");
                        } else {
                            prefix = Prefs.getString(this, "outgoing_sms_message", "Text sent to");
                        }
                        builder.append(prefix);
                        builder.append(" Unknown");
                        queueSpeech(builder.toString());
                        return;
                    }
                }

                // Reached when the engine reported failure. It is torn down and the job ends; the
                // next job builds a new engine.
                Log.e(TAG, "Not connected:" + this.ttsStatus);
                if (this.tts != null) {
                    this.tts.shutdown();
                    this.tts = null;
                }
                jobFinished(this.params, false);
                return;
            } else {
                // Any other action value asks initTextToSpeech for an engine, which keeps a
                // connected one as it is.
                Log.e(TAG, "Morgan:else ACTION_ANNOUNCE_CALL: initTextToSpeech");
                initTextToSpeech();
            }
        } else {
            // With no extras, the same engine request is made, with nothing to announce.
            Log.e(TAG, "Morgan:intent null: initTextToSpeech");
            initTextToSpeech();
        }
    }

    /**
     * Saves the ringer mode and media volume before anything is spoken, so onDone can put them
     * back. Returning true keeps the job running while speech goes on in the background; false
     * ends a job that has nothing to announce.
     */
    public boolean onStartJob(JobParameters jobParameters) {
        // The params and extras are saved before anything else, as the callbacks and onInit read
        // them later.
        this.params = jobParameters;
        this.extras = jobParameters.getExtras();
        Log.e(TAG, "Morgan onStartJob: Called");
        if (this.extras != null) {
            this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (this.audioManager != null) {
                this.originalRingerMode = this.audioManager.getRingerMode();
                this.originalVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }

            if (this.extras.getString("action.announce.call.or.sms").equals("action.announce.CALL") || this.extras.getString("action.announce.call.or.sms").equals("action.announce.SMS")) {
                Log.e(TAG, "Morgan:onStartCommand: call announce,sms announce came");
                String number = this.extras.getString("extra_number");
                boolean isIncoming = this.extras.getBoolean("extra_type", false);
                boolean isCall = this.extras.getString("action.announce.call.or.sms").equals("action.announce.CALL");
                boolean isUnknown = number.equalsIgnoreCase("Unknown");
                // When the engine is not connected a new one is started. This method still goes on
                // to queue the message now, and onInit runs the same choice again once the engine
                // reports.
                if (!(this.ttsStatus == TextToSpeech.SUCCESS && this.tts != null)) {
                    Log.e(TAG, "Not connected:" + this.ttsStatus);
                    if (this.tts != null) {
                        this.tts.shutdown();
                        this.tts = null;
                    }
                    initTextToSpeech();
                }
                Log.e(TAG, "Number:" + number);
                this.settings = ((AnnouncerApplication) getApplicationContext()).getSettings();
                this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                if (this.audioManager != null) {
                    this.originalRingerMode = this.audioManager.getRingerMode();
                    this.originalVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }

                // speakCount restarts from repeatCount; for example, 3 gives three utterances.
                this.speakCount = this.settings.repeatCount;
                Log.e(TAG, "Morgan onStartJob: " + this.speakCount);
                String message;
                // Same order of checks as onInit. A false return ends the job with nothing to say,
                // while true keeps it running until speakMessage, onError or onStopJob ends it.
                if (isCall && this.settings.callAnnounceEnabled) {
                    if (this.originalRingerMode == AudioManager.RINGER_MODE_SILENT && !this.settings.announceCallsWhenSilent) {
                        return false;
                    } else if (!isUnknown || !this.settings.announceUnknownCalls) {
                        if (isIncoming && this.settings.announceIncomingCalls) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(Prefs.getString(this, "incoming_call_message", "Incoming Call from"));
                            builder.append(" ");
                            builder.append(number);
                            message = builder.toString();
                        } else if (isIncoming || !this.settings.announceOutgoingCalls) {
                            return false;
                        } else {
                            StringBuilder builder = new StringBuilder();
                            builder.append(Prefs.getString(this, "outgoing_call_message", "Outgoing Call to"));
                            builder.append(" ");
                            builder.append(number);
                            message = builder.toString();
                        }
                        queueSpeech(message);
                        return true;
                    } else {
                        // An unknown caller with the unknown option on gets the prefix plus "
                        // Unknown", whatever the direction options.
                        StringBuilder builder = new StringBuilder();
                        if (isIncoming) {
                            message = Prefs.getString(this, "incoming_call_message", "Incoming Call from");
                        } else {
                            message = Prefs.getString(this, "outgoing_call_message", "Outgoing Call to");
                        }
                        builder.append(message);
                        builder.append(" Unknown");
                        queueSpeech(builder.toString());
                        return true;
                    }
                } else if (!this.extras.getString("action.announce.call.or.sms").equals("action.announce.SMS")) {
                    // Also reached by a call with call announcements off.
                    return false;
                } else if (!this.settings.smsAnnounceEnabled) {
                    return false;
                } else if (this.originalRingerMode == AudioManager.RINGER_MODE_SILENT && !this.settings.announceSmsWhenSilent) {
                    return false;
                } else if (!isUnknown || !this.settings.announceUnknownSms) {
                    if (isIncoming && this.settings.announceIncomingSms) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(Prefs.getString(this, "incoming_sms_message", "Text received from"));
                        builder.append(" ");
                        builder.append(number);
                        message = builder.toString();
                    } else if (isIncoming || !this.settings.announceOutgoingSms) {
                        return false;
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append(Prefs.getString(this, "outgoing_sms_message", "Text sent to"));
                        builder.append(" ");
                        builder.append(number);
                        message = builder.toString();
                    }
                    queueSpeech(message);
                    return true;
                } else {
                    // An unknown sender with the unknown SMS option on is spoken whatever the
                    // direction options.
                    StringBuilder builder = new StringBuilder();
                    if (isIncoming) {
                        message = Prefs.getString(this, "incoming_sms_message", "Text received from");
                    } else {
                        message = Prefs.getString(this, "outgoing_sms_message", "Text sent to");
                    }
                    builder.append(message);
                    builder.append(" Unknown");
                    queueSpeech(builder.toString());
                    return true;
                }
            } else {
                Log.e(TAG, "Morgan:else ACTION_ANNOUNCE_CALL: initTextToSpeech");
                // Any other action only asks for an engine, and the job returns false.
                initTextToSpeech();
            }
        } else {
            // Without extras nothing is read or announced, and the job ends.
            Log.e(TAG, "Morgan:intent null: initTextToSpeech");
        }
        return false;
    }

    /**
     * Frees the engine so a later job builds a new one, and drops pending repeats. Returning true
     * asks for the job to be rescheduled.
     */
    public boolean onStopJob(JobParameters jobParameters) {
        Log.e(TAG,"morgan onStopJob: Called check alive or not "+ this.tts);
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        // The null argument removes every pending message and callback on handler, so no queued
        // repeat runs.
        handler.removeCallbacksAndMessages(null);
        speakCount = 0;
        Log.e(TAG,"morgan onStopJob: Called check "+ this.tts);
        return true;
    }
}
