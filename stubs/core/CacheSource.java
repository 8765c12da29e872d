package core;

/** Stand-in for the ad SDK's cache source. */
public final class CacheSource {
}
