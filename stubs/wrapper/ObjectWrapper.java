package wrapper;

/** Stand-in for the ad SDK's object wrapper, which hands a plain object across its binder. */
public class ObjectWrapper<T> {
    public final T object;

    public ObjectWrapper(T object) {
        this.object = object;
    }
}
