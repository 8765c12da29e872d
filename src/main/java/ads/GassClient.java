/*
 * Fetches one response from a service on its own handler thread: the constructor starts the thread
 * and connects, and this object is the client's connection and failure listener. onConnected sends
 * the client version, package name and session id and queues the reply; the other callbacks queue
 * errorResponse(). Each path logs an event code with elapsed time and quits the thread.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import connection.BaseClient;
import result.ConnectionStatus;

public final class GassClient implements BaseClient.ConnectionListener, BaseClient.FailureListener {

    public final String packageName;
    public final int clientVersion;
    public final String sessionId;
    public final HandlerThread handlerThread;
    public final EventLogger logger;
    public final long startTime;
    public final GassServiceClient client;
    public final LinkedBlockingQueue<GassResponse> responses;

    public static GassResponse errorResponse() {
        // Every failure path except a throwing transaction queues a new one of these.
        return new GassResponse(1, null, 1);
    }

    public GassClient(Context context, int i, int clientVersion, String packageName, String sessionId, EventLogger eventLogger) {
        this.packageName = packageName;
        this.clientVersion = clientVersion;
        this.sessionId = sessionId;
        this.logger = eventLogger;
        this.handlerThread = new HandlerThread("GassDGClient");
        this.handlerThread.start();
        this.startTime = System.currentTimeMillis();
        // getLooper() is called after start(), since a HandlerThread that has not been started has
        // no looper to give.
        this.client = new GassServiceClient(context, this.handlerThread.getLooper(), this, this, 19621000);
        this.responses = new LinkedBlockingQueue<>();
        // Connecting last means the queue already exists before any callback writes to it.
        this.client.connect();
    }

    @Override
    public final void onSuspended(int i) {
        try {
            logEvent(4011, this.startTime, null);
            this.responses.put(errorResponse());
        } catch (InterruptedException unused) {
        }
        this.handlerThread.quit();
    }

    @Override
    public final void onConnectFailed(ConnectionStatus status) {
        try {
            logEvent(4012, this.startTime, null);
            this.responses.put(errorResponse());
        } catch (InterruptedException unused) {
        }
        this.handlerThread.quit();
    }

    @Override
    public final void onConnected(Bundle bundle) {
        GassService service = null;
        try {
            service = this.client.getService();
        } catch (IllegalStateException | DeadObjectException unused) {
        }
        if (service != null) {
            try {
                try {
                    GassRequest request = new GassRequest(this.clientVersion, this.packageName, this.sessionId);
                    Parcel data = service.obtainParcel();
                    ParcelUtil.writeParcelable(data, request);
                    // Transaction code 3 sends the request; the reply parcel is recycled once the
                    // response has been read from it.
                    Parcel reply = service.transact(3, data);
                    GassResponse response = ParcelUtil.readParcelable(reply, GassResponse.CREATOR);
                    reply.recycle();
                    logEvent(5011, this.startTime, null);
                    this.responses.put(response);
                } catch (Throwable th) {
                    // A throw anywhere in the exchange is logged as 2010 and leaves the queue
                    // without an entry for this attempt.
                    logEvent(2010, this.startTime, new Exception(th));
                }
            } finally {
                // Runs whether or not the exchange succeeded, so the connection and thread are
                // released on both outcomes.
                disconnect();
                this.handlerThread.quit();
            }
        } else {
            disconnect();
            this.handlerThread.quit();
            this.responses.offer(errorResponse());
        }
    }

    public final void disconnect() {
        BaseClient baseClient = this.client;
        if (baseClient == null) {
            return;
        }
        // Skips the disconnect when the client is neither connected nor connecting.
        if (baseClient.isConnected() || this.client.isConnecting()) {
            this.client.disconnect();
        }
    }

    public final void logEvent(int eventCode, long startTime, Exception exception) {
        // Elapsed time is in milliseconds, e.g. a start of 1000 logged at 1250 reports 250.
        this.logger.log(eventCode, System.currentTimeMillis() - startTime, exception);
    }
}
