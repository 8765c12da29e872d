package ads;

/** Stand-in for the ad SDK's runnable that runs a load task. */
public final class LoadRunnable implements Runnable {
    public LoadRunnable(DeferredConfigLoader loader, LoadTask task, int kind, Object extra) {
    }

    @Override
    public void run() {
    }
}
