package connection;

import android.os.Bundle;
import result.ConnectionStatus;

/** Stand-in for Play services' base client of a bound service, with its connection and failure listeners. */
public class BaseClient {
    /**
     * Does nothing, so both checks below stay false; Play services' client binds the service.
     */
    public void connect() {
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    /** Hears that the service connected or was suspended. */
    public interface ConnectionListener {
        void onConnected(Bundle bundle);

        void onSuspended(int cause);
    }

    /** Hears that the connection failed. */
    public interface FailureListener {
        void onConnectFailed(ConnectionStatus status);
    }
}
