package ads;

/**
 * Stand-in for the ad SDK's fallback start-up callback: a listener that is still waiting hears the
 * manager's fallback status (g).
 */
public class rq implements Runnable {
    public final tq manager;
    public final OnInitializationCompleteListener listener;

    public rq(tq manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (manager.b) {
            if (!manager.a.remove(listener)) {
                return;
            }
        }
        listener.onInitializationComplete(manager.g);
    }
}
