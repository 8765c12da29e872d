package ads;

/** Stand-in for the ad SDK's entry of an observer set. */
public final class ObserverEntry<T> {
}
