package ads;

/** Stand-in for the ad SDK's clock. */
public class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
