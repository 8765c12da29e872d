package ads;

/** Stand-in for the runnable that ends a remote cache call. */
public final class RemoteCacheRunnable implements Runnable {
    public RemoteCacheRunnable(RemoteAssetCache cache, int kind) {
    }

    @Override
    public void run() {
    }
}
