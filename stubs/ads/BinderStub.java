package ads;

import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for Play services' binder stub base, made with its interface descriptor; a transaction goes to dispatchTransaction. */
public abstract class BinderStub {
    public BinderStub(String descriptor) {
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
