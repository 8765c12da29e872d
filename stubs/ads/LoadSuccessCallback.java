package ads;

/** Stand-in for the ad SDK's callback of a finished load task. */
public final class LoadSuccessCallback {
    public LoadSuccessCallback(DeferredConfigLoader loader, LoadTask task, int kind) {
    }
}
