package ads;

/**
 * Stand-in for the ad SDK's posted settings callback. Kind 0 tells the manager's listener that
 * initialisation ended, with the manager's adapter statuses.
 */
public final class SettingsTask implements Runnable {
    public final NoOpAppSettings settings;
    public final int kind;

    public SettingsTask(NoOpAppSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && settings.callback != null) {
            settings.callback.onInitialized(settings.getStatuses());
        }
    }
}
