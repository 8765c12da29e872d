package ads;

/** Stand-in for the ad SDK's signal start-up. */
public final class SignalBootstrap {
    public static void start(SignalContext context) {
    }
}
