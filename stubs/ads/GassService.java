package ads;

import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for Play services' GASS service binder. */
public interface GassService {
    Parcel obtainParcel();

    Parcel transact(int code, Parcel data) throws RemoteException;
}
