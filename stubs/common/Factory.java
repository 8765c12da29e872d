package common;

/** Stand-in for the ad SDK's factory of a type. */
public interface Factory<T> {
}
