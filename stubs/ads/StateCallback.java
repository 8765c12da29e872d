package ads;

/** Stand-in for the ad SDK's callback that sets a loader's state. */
public final class StateCallback {
    public StateCallback(DeferredConfigLoader loader, int state) {
    }
}
