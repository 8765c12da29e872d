package ads;

/** Stand-in for the ad SDK's start-complete listener: onInitializationComplete tells that the start has ended. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
