package ads;

/** Stand-in for the ad SDK's load task: its status, handle and callbacks. */
public final class LoadTask {
    public LoadTask(common.Factory<Engine> provider) {
    }

    public void addCallbacks(Object onSuccess, Object onFailure) {
    }

    public int getStatus() {
        return 0;
    }

    public TaskHandle getHandle() {
        return new TaskHandle();
    }
}
