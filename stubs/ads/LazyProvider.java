package ads;

/** Stand-in for the ad SDK's lazy provider. */
public interface LazyProvider<T> {
}
