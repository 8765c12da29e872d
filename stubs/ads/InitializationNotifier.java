package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's start-up listener given to the settings manager: when the manager
 * reports, the start has ended and every waiting listener hears the status.
 */
public class InitializationNotifier implements InitListener {
    public final MobileAdsSettingManager manager;

    public InitializationNotifier(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitialized(List<StatusEntry> statuses) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            waiting = new ArrayList<>(manager.initListeners);
            manager.initListeners.clear();
        }
        InitializationStatus status = new InitializationStatus(statuses);
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
