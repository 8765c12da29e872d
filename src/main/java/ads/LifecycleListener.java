package ads;

/**
 * Callback with start, result and stop notifications.
 */
public interface LifecycleListener {
    void onStart();
    void onResult(CallbackResult result);
    void onStop();
}
