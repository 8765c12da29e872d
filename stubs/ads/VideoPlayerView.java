package ads;

/** Stand-in for the ad SDK's video player view. */
public class VideoPlayerView implements VideoPlayer {
    public void refresh() {
    }

    public void onWindowVisibilityChanged(int visibility) {
    }
}
