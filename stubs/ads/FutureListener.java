package ads;

/** Stand-in for the ad SDK's listener of a future's outcome. */
public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
