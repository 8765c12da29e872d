package ads;

/** Stand-in for the ad SDK's pooled executor; it runs nothing here. */
public final class PooledExecutor implements TaskExecutor {
    @Override
    public void execute(Runnable task) {
    }
}
