package ads;

/** Stand-in for the ad SDK's action. */
public interface AdAction {
    void run();
}
