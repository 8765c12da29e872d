package wrapper;

import android.os.IBinder;

/** Stand-in for the ad SDK's object wrapper (also called ResultHolder), which hands a plain object across its binder. */
public class ObjectWrapper<T> implements WrappedObject {
    public final T object;

    public ObjectWrapper(T object) {
        this.object = object;
    }

    /** The wrapped object, or null when the wrapper is not one of these. */
    public static Object unwrap(WrappedObject wrapped) {
        return wrapped instanceof ObjectWrapper ? ((ObjectWrapper<?>) wrapped).object : null;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
