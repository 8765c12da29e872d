/*
 * Protobuf-lite style message holding three byte-string fields and a presence bit field.
 * dynamicMethod dispatches on the code minus one: 0 returns byte 1, 2 a schema, 3 a new instance,
 * 4 a builder and 5 the shared default. The class registers its default instance when it loads.
 */
package ads;

public final class ProtoEnvelope extends ProtoMessage<ProtoEnvelope, ProtoEnvelopeBuilder> implements MessageView {
    private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();
    private int bits;
    private ByteStringData fieldOne = ByteStringData.EMPTY;
    private ByteStringData fieldTwo = ByteStringData.EMPTY;
    private ByteStringData fieldThree = ByteStringData.EMPTY;

    static {
        ProtoMessage.registerDefault(ProtoEnvelope.class, DEFAULT_INSTANCE);
    }

    public static ProtoEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoEnvelope();
            case 4:
                return new ProtoEnvelopeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
