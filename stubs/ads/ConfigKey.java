package ads;

/** Stand-in for a typed key of the ad SDK's config. */
public final class ConfigKey<T> {
}
