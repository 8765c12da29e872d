package ads;

/** Stand-in for the ad SDK's callback result. */
public final class CallbackResult {
}
