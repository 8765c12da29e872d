package ads;

/** Stand-in for the ad SDK's ad controller and its listener. */
public class AdController {
    public Listener listener;

    /** Hears the controller's events. */
    public interface Listener {
        void notifyEvent();
    }
}
