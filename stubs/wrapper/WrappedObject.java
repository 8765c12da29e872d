package wrapper;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play services' object-wrapper binder interface. */
public interface WrappedObject extends IInterface {
    /** Turns a binder into the interface; no binder is read here. */
    final class Stub {
        public static WrappedObject asInterface(IBinder binder) {
            // Always null in this stub, unlike Play services, which returns an interface for a
            // non-null binder.
            return null;
        }
    }
}
