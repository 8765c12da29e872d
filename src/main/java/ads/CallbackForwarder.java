/*
 * Turns ResponseListener callbacks into events on an AdEventEmitter. Dismiss and error map to
 * shared singleton events. A response becomes a ResponseEvent tagged with the placement and
 * request IDs taken from the request config at construction.
 */
package ads;

import common.ResponseEvent;

import javax.annotation.ParametersAreNonnullByDefault;

public final class CallbackForwarder implements ResponseListener {
  public final ResponseInfo fallbackResponse;
  public final AdEventEmitter sink;
  public final String placementId;
  public final String requestId;

  public CallbackForwarder(AdEventEmitter sink, AdRequestConfig request) {
    this.sink = sink;
    this.fallbackResponse = request.responseInfo;
    this.placementId = request.placementId;
    this.requestId = request.requestId;
  }

  @Override
  public final void onDismiss() {
    sink.dispatch(DismissEvent.INSTANCE);
  }

  @Override
  public final void onError() {
    sink.dispatch(ErrorEvent.INSTANCE);
  }

  @Override
  @ParametersAreNonnullByDefault
  public final void onResponse(ResponseInfo response) {
    // A response stored on the request config takes priority over the one delivered here.
    response = fallbackResponse != null ? fallbackResponse : response;
    sink.dispatch(new ResponseEvent(
        new ResponseSummary(response != null ? response.text : "", response != null ? response.count : 1),
        placementId,
        requestId
    ));
  }
}
