package ads;

/** Stand-in for the ad SDK's video container and its player. */
public class VideoContainer {
    public VideoPlayer player;
}
