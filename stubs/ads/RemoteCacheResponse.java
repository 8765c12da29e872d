package ads;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.BaseParcelable;

/** Stand-in for the remote cache response parcel and the fields RemoteAssetCache reads. */
public final class RemoteCacheResponse extends BaseParcelable {
    public static final Parcelable.Creator<RemoteCacheResponse> CREATOR = new Parcelable.Creator<RemoteCacheResponse>() {
        @Override
        public RemoteCacheResponse createFromParcel(Parcel parcel) {
            // Returns null without reading; a Parcelable.Creator should build the instance from
            // the parcel.
            return null;
        }

        @Override
        public RemoteCacheResponse[] newArray(int size) {
            return new RemoteCacheResponse[size];
        }
    };

    public boolean failed;
    public String errorMessage;
    public String[] headerNames;
    public String[] headerValues;
    public int statusCode;
    public byte[] data;
    public boolean notModified;
}
