package ads;

/** Stand-in for the ad SDK's listener of dismissals, errors and responses, which CallbackForwarder implements. */
public interface ResponseListener {
    void onDismiss();

    void onError();

    void onResponse(ResponseInfo response);
}
