package ads;

/** Stand-in for the remote cache's connection callbacks, which complete the pending result. */
public final class RemoteCacheConnectionCallbacks {
    public RemoteCacheConnectionCallbacks(RemoteAssetCache cache, PendingResult result) {
    }
}
