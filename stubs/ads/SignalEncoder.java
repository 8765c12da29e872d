package ads;

/** Stand-in for the ad SDK's signal encoder; it encodes nothing here. */
public final class SignalEncoder {
    public static void init() {
    }

    public static String encode(SignalMessage message, String key) {
        return "";
    }
}
