package ads;

/** Stand-in for the ad SDK's split options. */
public final class SplitOptions {
}
