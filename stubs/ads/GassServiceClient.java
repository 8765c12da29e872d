package ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;
import connection.BaseClient;

/** Stand-in for Play services' client of the GASS service; it never connects here. */
public final class GassServiceClient extends BaseClient {
    public GassServiceClient(Context context, Looper looper, BaseClient.ConnectionListener connectionListener,
            BaseClient.FailureListener failureListener, int minVersion) {
    }

    public GassService getService() throws DeadObjectException {
        return null;
    }
}
