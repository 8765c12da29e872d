package app.announcer;

import java.util.Locale;

/**
 * The announcer's settings as AnnouncerApplication.getSettings reads them from the preferences.
 */
public class AnnouncerSettings {
    /**
     * Saved by LanguageActivity; AppConstants.getLocale gives Locale.US when none was chosen.
     */
    public Locale locale;
    public boolean callAnnounceEnabled;
    public boolean smsAnnounceEnabled;
    public boolean callerIdIncoming;
    public boolean announceIncomingCalls;
    public boolean announceOutgoingCalls;
    public boolean announceCallsWhenSilent;
    public boolean announceUnknownCalls;
    public boolean announceIncomingSms;
    public boolean announceOutgoingSms;
    public boolean announceSmsWhenSilent;
    public boolean announceUnknownSms;
    /**
     * SettingsActivity saves pitch and speech rate as whole percent, default 150.
     */
    public float pitch;
    public float speechRate;
    /** Seconds between repeats. */
    public int repeatInterval;
    /** How many times the text is spoken. */
    public int repeatCount;
}
