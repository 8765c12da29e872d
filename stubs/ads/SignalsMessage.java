package ads;

/** Stand-in for the ad SDK's signals message. */
public final class SignalsMessage extends ProtoMessage<SignalsMessage, ProtoBuilder> {
    private static final SignalsMessage DEFAULT_INSTANCE = new SignalsMessage();

    public static SignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Every operation gives null here, unlike generated lite-proto messages.
        return null;
    }
}
