package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's start-up listener given to the settings manager: when the manager
 * reports, the start has ended and every waiting listener hears the status.
 */
public class sq implements InitListener {
    public final tq manager;

    public sq(tq manager) {
        this.manager = manager;
    }

    @Override
    public void onInitialized(List<StatusEntry> statuses) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            waiting = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        InitializationStatus status = new InitializationStatus(statuses);
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
