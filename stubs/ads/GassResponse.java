package ads;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.BaseParcelable;

/** Stand-in for the GASS response parcel. */
public final class GassResponse extends BaseParcelable {
    public static final Parcelable.Creator<GassResponse> CREATOR = new Parcelable.Creator<GassResponse>() {
        @Override
        public GassResponse createFromParcel(Parcel parcel) {
            // Gives null; real creators read a response from parcel.
            return null;
        }

        @Override
        public GassResponse[] newArray(int size) {
            return new GassResponse[size];
        }
    };

    public GassResponse(int version, byte[] payload, int status) {
    }
}
