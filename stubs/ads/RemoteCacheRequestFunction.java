package ads;

/** Stand-in for the function that sends a request to the connected remote cache. */
public final class RemoteCacheRequestFunction implements AsyncTransform {
    public RemoteCacheRequestFunction(RemoteCacheRequest request) {
    }

    @Override
    public ResultFuture apply(Object connection) {
        return null;
    }
}
