package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for Play services' parcel helpers of binder stubs; they write nothing. */
public final class ParcelUtils {
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    public static void writeInterface(Parcel parcel, IInterface value) {
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
    }
}
