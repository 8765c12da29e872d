package ads;

/** Stand-in for the remote cache request parcel: a URL and parallel header names and values. */
public final class RemoteCacheRequest {
    public RemoteCacheRequest(String url, String[] headerNames, String[] headerValues) {
    }
}
