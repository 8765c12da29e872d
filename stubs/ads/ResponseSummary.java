package ads;

/** Stand-in for the ad SDK's response summary: a text and a count. */
public final class ResponseSummary {
    public ResponseSummary(String text, int count) {
    }
}
