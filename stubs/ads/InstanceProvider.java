package ads;

/** Stand-in for the ad SDK's dependency provider: get gives what create makes. */
public interface InstanceProvider<T> {
    T create();

    default T get() {
        return create();
    }
}
