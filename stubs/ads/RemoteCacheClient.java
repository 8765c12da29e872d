package ads;

import android.content.Context;
import android.os.Looper;

/** Stand-in for Play services' client of the remote cache service; it never connects here. */
public final class RemoteCacheClient {
    public RemoteCacheClient(Context context, Looper looper, RemoteCacheConnectionCallbacks callbacks, RemoteCacheFailureListener failureListener) {
    }

    public void connect() {
    }
}
