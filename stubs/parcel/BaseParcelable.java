package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' base of safe parcelables; it writes nothing. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
