package common;

import ads.ResponseSummary;

/** Stand-in for the ad SDK's response event: a summary, the placement id and the request id. */
public final class ResponseEvent {
    public ResponseEvent(ResponseSummary summary, String placementId, String requestId) {
    }
}
