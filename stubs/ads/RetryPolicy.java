package ads;

/** Stand-in for the ad SDK's retry policy. */
public class RetryPolicy {
    public void attach(Object callback) {
    }
}
