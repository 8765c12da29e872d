package ads;

/** Stand-in for the ad SDK's signals proto message. */
public final class SignalsProto extends ProtoMessage<SignalsProto, ProtoBuilder> {
    public static void setTimestamp(SignalsProto message, long timestamp) {
    }

    /**
     * Returns null for every operation, so newBuilderInstance gives null, unlike a generated lite
     * message.
     */
    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return null;
    }
}
