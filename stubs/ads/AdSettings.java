package ads;

/** Stand-in for the ad SDK's settings. */
public final class AdSettings {
}
