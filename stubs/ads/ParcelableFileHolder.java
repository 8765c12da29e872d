package ads;

import android.os.ParcelFileDescriptor;

/** Stand-in for Play services' holder of a parcelable sent as a file descriptor, pending until read. */
public final class ParcelableFileHolder {
    public final ParcelFileDescriptor descriptor;
    public boolean pending = true;
    public Object value;

    public ParcelableFileHolder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
