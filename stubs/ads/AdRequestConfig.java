package ads;

/** Stand-in for the ad SDK's request config: an optional response, the placement id and the request id. */
public class AdRequestConfig {
    public ResponseInfo responseInfo;
    public String placementId;
    public String requestId;
}
