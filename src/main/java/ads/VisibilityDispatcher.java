/*
 * Forwards a stored visibility value to the container's current player, if one is set, as a
 * VideoPlayerView window-visibility change.
 */
package ads;

public final class VisibilityDispatcher implements Runnable {
    public final VideoContainer owner;
    public final int visibility;

    public VisibilityDispatcher(VideoContainer owner, int visibility) {
        this.owner = owner;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        VideoContainer container = this.owner;
        int visibility = this.visibility;
        VideoPlayer player = container.player;
        if (player != null) {
            ((VideoPlayerView) player).onWindowVisibilityChanged(visibility);
        }
    }
}
