package ads;

/** Stand-in for the ad SDK's video player. */
public interface VideoPlayer {
}
