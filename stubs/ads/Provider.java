package ads;

/** Stand-in for the ad SDK's dependency provider. */
public interface Provider<T> {
    T get();
}
