/*
 * Calls refresh on the target every 250 ms on the main handler, from start until stop.
 */
package ads;

public final class PollingRunnable implements Runnable {
    public boolean stopped = false;
    public final VideoPlayerView target;

    public PollingRunnable(VideoPlayerView target) {
        this.target = target;
    }

    public final void start() {
        this.stopped = false;
        // Removing before posting keeps exactly one pending callback even if start is called
        // repeatedly.
        MainHandler.handler.removeCallbacks(this);
        MainHandler.handler.postDelayed(this, 250L);
    }

    public final void stop() {
        // The flag makes an already-posted run return without reposting; stop still does one final
        // refresh itself.
        this.stopped = true;
        this.target.refresh();
    }

    @Override
    public final void run() {
        if (this.stopped) {
            return;
        }
        this.target.refresh();
        MainHandler.handler.removeCallbacks(this);
        MainHandler.handler.postDelayed(this, 250L);
    }
}
