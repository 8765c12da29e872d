package ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' parcel helpers of GassClient; they write and read nothing. */
public final class ParcelUtil {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }
}
