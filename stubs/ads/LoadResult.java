package ads;

/** Stand-in for the ad SDK's load result. */
public final class LoadResult {
}
