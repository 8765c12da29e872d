package ads;

/** Stand-in for the crypto library's ChaCha20 key format message. */
public final class ChaCha20KeyFormat extends ProtoMessage<ChaCha20KeyFormat, ProtoBuilder> {
    private static final ChaCha20KeyFormat DEFAULT_INSTANCE = new ChaCha20KeyFormat();

    public static ChaCha20KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Ignores the bytes and gives the default instance, where real parsing reads them.
     */
    public static ChaCha20KeyFormat parseFrom(ByteStringData data, ProtoExtensions extensions) {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return null;
    }
}
