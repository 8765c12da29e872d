package ads;

/** Stand-in for the ad SDK's mutation queue. */
public final class MutationQueue {
}
