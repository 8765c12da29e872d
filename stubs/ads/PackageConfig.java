package ads;

/** Stand-in for the ad SDK's package config. */
public final class PackageConfig {
}
