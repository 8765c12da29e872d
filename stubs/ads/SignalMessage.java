package ads;

/** Stand-in for the ad SDK's signal message. */
public class SignalMessage {
    public static SignalMessageBuilder newBuilder() {
        return new SignalMessageBuilder();
    }

    public int getSize() {
        return 0;
    }

    public static void setTraceValue(SignalMessage message, String value) {
    }

    public static void setTraceState(SignalMessage message, int state) {
    }
}
