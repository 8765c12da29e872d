package ads;

/** Stand-in for the ad SDK's latency logger. */
public class LatencyLogger {
    public void log(int eventCode, int extra, long latencyMillis, String tag, Exception exception) {
    }
}
