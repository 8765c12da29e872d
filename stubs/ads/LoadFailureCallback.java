package ads;

/** Stand-in for the ad SDK's callback of a failed load task. */
public final class LoadFailureCallback {
    public LoadFailureCallback(DeferredConfigLoader loader, LoadTask task) {
    }
}
