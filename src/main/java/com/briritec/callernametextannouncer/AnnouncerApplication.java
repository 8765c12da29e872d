/*
 * Sets up the application: MultiDex is installed when the base context is attached, and onCreate
 * starts the ads SDK under the manager's lock only when it is neither initializing nor
 * initialized. getSettings builds the announcer settings from stored preferences on first use and
 * hands back the same object after that. Start-up registers a listener with an empty body, wires
 * the settings manager and loads flags. Depending on a flag and the version string, it also posts
 * a fallback status to the main thread.
 */
package com.briritec.callernametextannouncer;

import android.content.Context;
import android.os.RemoteException;

import ads.AppContextHolder;
import ads.FallbackInitializationStatus;
import ads.FallbackStatusNotifier;
import ads.Flag;
import ads.FlagDefinitions;
import ads.FlagStore;
import ads.InitializationNotifier;
import ads.InitializationStatus;
import ads.MainHandler;
import ads.MediationAdapterRegistry;
import ads.MobileAdsSettingManager;
import ads.OnInitializationCompleteListener;

import logging.AdLog;

import prefs.Prefs;

import app.announcer.AnnouncerSettings;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import wrapper.ObjectWrapper;

public class AnnouncerApplication extends MultiDexApplication {
    /**
     * Null until the first getSettings call; after that it is reused as is, so later preference
     * changes are not read into it.
     */
    public AnnouncerSettings settings;

    public void onCreate() {
        super.onCreate();
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
        // Under the lock the manager is in one of three states. If it is already initializing, the
        // listener is queued; if it is already initialized, the status is read and dropped;
        // otherwise this call does the start-up.
        synchronized (adsManager.lock) {
            if (adsManager.isInitializing) {
                MobileAdsSettingManager.getInstance().initListeners.add(listener);
            } else if (adsManager.isInitialized) {
                adsManager.getInitializationStatus();
            } else {
                // Set first, so a caller that takes the lock later only queues its listener;
                // nothing in this method sets it back.
                adsManager.isInitializing = true;
                MobileAdsSettingManager.getInstance().initListeners.add(listener);
                try {
                    // The holder is created once with argument 1 and kept in the static field for
                    // later calls.
                    if (AppContextHolder.instance == null) {
                        AppContextHolder.instance = new AppContextHolder(1);
                    }
                    AppContextHolder.instance.initialize(this, null);
                    adsManager.ensureSettingsManager(this);
                    // The listener and observer are attached before initialize() is called on the
                    // settings manager.
                    adsManager.settingsManager.setListener(new InitializationNotifier(adsManager));
                    adsManager.settingsManager.setObserver(new MediationAdapterRegistry());
                    adsManager.settingsManager.initialize();
                    adsManager.settingsManager.attach(null, new ObjectWrapper<>(null));
                    // Flags are loaded with this context before the flag store is read below.
                    FlagDefinitions.initialize(this);
                    Flag<Boolean> initFlag = FlagDefinitions.INIT_FALLBACK_DISABLED;
                    // The warning and the posted fallback callback only run when the flag is off
                    // and the version string does not end in "0".
                    if (!FlagStore.instance.values.get(initFlag) && !adsManager.getVersionString().endsWith("0")) {
                        AdLog.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        // The fallback status is stored on the manager before the notifier is
                        // posted, so it is already set when the main handler runs the notifier.
                        adsManager.fallbackStatus = new FallbackInitializationStatus(adsManager);
                        MainHandler.handler.post(new FallbackStatusNotifier(adsManager, listener));
                    }
                } catch (RemoteException e) {
                    // The failure is only logged, and onCreate returns normally.
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

    public AnnouncerSettings getSettings() {
        if (this.settings == null) {
            this.settings = new AnnouncerSettings();
            this.settings.locale = AppConstants.getLocale(this);
            this.settings.callAnnounceEnabled = Prefs.getBoolean(this, "switch_caller", Boolean.TRUE);
            this.settings.smsAnnounceEnabled = Prefs.getBoolean(this, "switch_sms", Boolean.TRUE);
            this.settings.callerIdIncoming = Prefs.getBoolean(this, "switch_caller_id_incoming", Boolean.TRUE);
            Prefs.getBoolean(this, "switch_caller_id_outgoing", Boolean.FALSE);
            this.settings.announceIncomingCalls = Prefs.getBoolean(this, "switch_call_incoming", Boolean.TRUE);
            this.settings.announceOutgoingCalls = Prefs.getBoolean(this, "switch_call_outgoing", Boolean.FALSE);
            this.settings.announceCallsWhenSilent = Prefs.getBoolean(this, "switch_call_silent", Boolean.TRUE);
            this.settings.announceUnknownCalls = Prefs.getBoolean(this, "switch_call_unknown", Boolean.TRUE);
            Prefs.getString(this, "incoming_call_message", "Incoming Call from");
            Prefs.getString(this, "outgoing_call_message", "Outgoing Call to");
            this.settings.announceIncomingSms = Prefs.getBoolean(this, "switch_sms_incoming", Boolean.TRUE);
            this.settings.announceOutgoingSms = Prefs.getBoolean(this, "switch_sms_outgoing", Boolean.FALSE);
            this.settings.announceSmsWhenSilent = Prefs.getBoolean(this, "switch_sms_silent", Boolean.TRUE);
            this.settings.announceUnknownSms = Prefs.getBoolean(this, "switch_sms_unknown", Boolean.TRUE);
            Prefs.getString(this, "incoming_sms_message", "Text received from");
            Prefs.getString(this, "outgoing_sms_message", "Text sent to");
            // Pitch and rate are stored as whole percentages: the default 150 becomes 1.5f and 100
            // becomes 1.0f.
            this.settings.pitch = Prefs.getInt(this, "pitch", 150) / 100.0f;
            this.settings.speechRate = Prefs.getInt(this, "speech_rate", 150) / 100.0f;
            // The interval is in seconds; the service multiplies it by 1000, so the default 2
            // gives a 2000 ms gap between repeats.
            this.settings.repeatInterval = Prefs.getInt(this, "interval", 2);
            this.settings.repeatCount = Prefs.getInt(this, "repeat", 1);
        }
        return this.settings;
    }

    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed right after the base context is set and before onCreate, so classes from
        // secondary dex files can load when onCreate runs.
        MultiDex.install(this);
    }
}
