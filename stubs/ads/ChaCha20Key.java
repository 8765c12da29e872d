package ads;

/** Stand-in for the crypto library's ChaCha20 key message. */
public final class ChaCha20Key extends ProtoMessage<ChaCha20Key, ProtoBuilder> {
    private static final ChaCha20Key DEFAULT_INSTANCE = new ChaCha20Key();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public static void initVersion(ChaCha20Key key) {
    }

    /**
     * Stores nothing here, unlike a generated message's setter.
     */
    public static void setKeyValue(ChaCha20Key key, ByteStringData value) {
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return null;
    }
}
