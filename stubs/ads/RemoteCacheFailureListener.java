package ads;

/** Stand-in for the remote cache's connection failure listener. */
public final class RemoteCacheFailureListener {
    public RemoteCacheFailureListener(PendingResult result) {
    }
}
