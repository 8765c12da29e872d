package ads;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's process-wide start-up holder: the listeners waiting for the start, the
 * lock, the settings manager, the starting and started flags, and the status given when the start
 * cannot run. No ad service is behind it.
 */
public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final ArrayList<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public final Object lock = new Object();
    public SettingsManagerBase settingsManager;
    public boolean isInitializing;
    public boolean isInitialized;
    public InitializationStatus fallbackStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The SDK's version, as its settings manager reports it. */
    public String getVersionString() {
        return settingsManager.getVersion();
    }

    /** The start-up status: the fallback status where one was set, else the manager's adapters. */
    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            return fallbackStatus != null ? fallbackStatus : new InitializationStatus(settingsManager.getStatuses());
        }
    }

    /**
     * Makes the settings manager. The real one lives in the ad service, which is not here, so it
     * is never created successfully and the SDK's own no-op manager takes its place.
     */
    public void ensureSettingsManager(Context context) {
        if (settingsManager == null) {
            settingsManager = new NoOpAppSettings();
        }
    }
}
