package ads;

/** Stand-in for the ad SDK's event logger. */
public class EventLogger {
    public void log(int eventCode, long elapsedMillis, Exception exception) {
    }
}
