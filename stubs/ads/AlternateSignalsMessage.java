package ads;

/** Stand-in for the ad SDK's alternate signals message. */
public final class AlternateSignalsMessage extends ProtoMessage<AlternateSignalsMessage, ProtoBuilder> {
    private static final AlternateSignalsMessage DEFAULT_INSTANCE = new AlternateSignalsMessage();

    public static AlternateSignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Gives null for every method here, unlike generated protobuf-lite messages.
        return null;
    }
}
