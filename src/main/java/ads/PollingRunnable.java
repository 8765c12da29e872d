package ads;

public final class PollingRunnable implements Runnable {
    public boolean stopped = false;
    public final VideoPlayerView target;

    public PollingRunnable(VideoPlayerView target) {
        this.target = target;
    }

    public final void start() {
        this.stopped = false;
        util.MainThread.handler.removeCallbacks(this);
        util.MainThread.handler.postDelayed(this, 250L);
    }

    public final void stop() {
        this.stopped = true;
        this.target.refresh();
    }

    @Override
    public final void run() {
        if (this.stopped) {
            return;
        }
        this.target.refresh();
        util.MainThread.handler.removeCallbacks(this);
        util.MainThread.handler.postDelayed(this, 250L);
    }
}
