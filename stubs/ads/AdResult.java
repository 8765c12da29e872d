package ads;

/** Stand-in for the ad SDK's ad result. */
public final class AdResult {
}
