/*
 * Serves asset requests through a remote cache service. Request headers are flattened into
 * parallel arrays, a fresh client connects, and the caller blocks until a file descriptor arrives
 * or a configured timeout passes. The descriptor carries a length-prefixed parcel, which is
 * unmarshalled into a RemoteCacheResponse and converted to an AssetResponse. Failures in the wait,
 * the read or the header data yield null, while a response flagged as failed raises
 * AssetRequestException.
 */
package ads;

import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import core.AdServices;
import logging.AdLog;
import parcel.BaseParcelable;

/**
 * An {@link AssetNetwork} that pulls from the remote cache
 * managed by {@link RemoteCacheClient}.
 */
public final class RemoteAssetCache implements AssetNetwork {

  public final Context context;
  public volatile RemoteCacheClient remoteCache;

  public RemoteAssetCache(Context context) {
    this.context = context;
  }

  @Override
  public final AssetResponse load(AssetRequest<?> request) throws AssetRequestException {
    Map<String, String> headers = request.getHeaders();
    // Keys and values share index i, so each header stays paired across the two arrays.
    String[] keys = new String[headers.size()];
    String[] values = new String[headers.size()];
    
    int i = 0;
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      keys[i] = entry.getKey();
      values[i] = entry.getValue();
      i++;
    }

    RemoteCacheRequest remoteRequest = new RemoteCacheRequest(request.url, keys, values);
    AdServices services = AdServices.INSTANCE;
    long time = services.clock.currentTimeMillis();

    ParcelFileDescriptor parcelFileDescriptor = null;
    try {
      PendingResult remoteResponseFuture = new PendingResult();
      // Each load replaces the volatile client field. The connection callbacks receive this
      // instance and the pending future, and the failure listener receives the same future.
      remoteCache = new RemoteCacheClient(
          context,
          services.looperProvider.getLooper(),
          new RemoteCacheConnectionCallbacks(RemoteAssetCache.this, remoteResponseFuture),
          new RemoteCacheFailureListener(remoteResponseFuture)
      );

      remoteCache.connect();

      // Once the connection future completes, the request function runs on the background
      // executor. The whole chain is cut off after remoteCacheTimeoutMillis milliseconds.
      ResultFuture future =
          FutureUtils.withTimeout(
              FutureUtils.transform(remoteResponseFuture,
                  new RemoteCacheRequestFunction(remoteRequest),
                  AdExecutors.background
              ),
              ClientConfig.INSTANCE.flags.get(ConfigFlags.remoteCacheTimeoutMillis).intValue(),
              TimeUnit.MILLISECONDS,
              AdExecutors.scheduled
          );

      future.addListener(new RemoteCacheRunnable(RemoteAssetCache.this, 0), AdExecutors.background);

      parcelFileDescriptor = (ParcelFileDescriptor) future.get();
    } catch (InterruptedException | ExecutionException ignored) {
      // Interruption or a failed chain returns null, and the finally block still logs the elapsed
      // time.
      return null;
    } finally {
      long newTime = services.clock.currentTimeMillis();
      StringBuilder stringBuilder = new StringBuilder(52);
      stringBuilder.append("Http assets remote cache took ");
      stringBuilder.append(newTime - time);
      stringBuilder.append("ms");
      AdLog.debug(stringBuilder.toString());
    }

    ParcelableFileHolder adapter = new ParcelableFileHolder(parcelFileDescriptor);
    Parcelable.Creator<RemoteCacheResponse> creator = RemoteCacheResponse.CREATOR;
    BaseParcelable parsed;
    // pending marks a descriptor that has not been parsed yet; after parsing, value is kept and
    // pending is cleared.
    if (adapter.pending) {
      ParcelFileDescriptor descriptor = adapter.descriptor;
      if (descriptor == null) {
        AdLog.warn("File descriptor is empty, returning null.");
        parsed = null;
      } else {
        // The stream holds a big-endian int length followed by exactly that many bytes. Closing
        // the stream also closes the descriptor.
        DataInputStream input = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor));
        int length = 0;
        byte[] bytes = null;
        try {
          length = input.readInt();
          bytes = new byte[length];
          input.readFully(bytes, 0, length);
        } catch (IOException e) {
          AdLog.error("Could not read from parcel file descriptor", e);
          bytes = null;
        } finally {
          try {
            input.close();
          } catch (IOException ignored) {
          }
        }
        if (bytes == null) {
          parsed = null;
        } else {
          Parcel parcel = Parcel.obtain();
          try {
            parcel.unmarshall(bytes, 0, length);
            // unmarshall leaves the position at the end, so it is rewound before the creator
            // reads.
            parcel.setDataPosition(0);
            adapter.value = creator.createFromParcel(parcel);
          } finally {
            parcel.recycle();
          }
          adapter.pending = false;
          parsed = (BaseParcelable) adapter.value;
        }
      }
    } else {
      parsed = (BaseParcelable) adapter.value;
    }

    RemoteCacheResponse response = (RemoteCacheResponse) parsed;
    if (response == null) {
      return null;
    }

    if (response.failed) {
      throw new AssetRequestException(response.errorMessage);
    }

    if (response.headerNames.length != response.headerValues.length) {
      return null;
    }

    // Duplicate header names keep the last value: names [A, A] with values [1, 2] give A=2.
    Map<String, String> headers_ = new HashMap<>();
    for (int index = 0; index < response.headerNames.length; index++) {
      headers_.put(response.headerNames[index], response.headerValues[index]);
    }

    return new AssetResponse(
        response.statusCode,
        response.data,
        headers_,
        AssetResponse.toHeaderList(headers_),
        response.notModified
    );
  }
}
