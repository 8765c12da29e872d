package ads;

/**
 * Stand-in for the ad SDK's fallback start-up callback: a listener that is still waiting hears the
 * manager's fallback status.
 */
public class FallbackStatusNotifier implements Runnable {
    public final MobileAdsSettingManager manager;
    public final OnInitializationCompleteListener listener;

    public FallbackStatusNotifier(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (manager.lock) {
            if (!manager.initListeners.remove(listener)) {
                return;
            }
        }
        listener.onInitializationComplete(manager.fallbackStatus);
    }
}
