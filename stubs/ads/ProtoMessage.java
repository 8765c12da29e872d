package ads;

/** Stand-in for the lite-proto message base (the files also call it LiteMessage and MessageBase); dynamicMethod's operation 5 makes a builder. */
public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B> {
    /**
     * Stores nothing here; protobuf-lite's registerDefaultInstance keeps the default per class.
     */
    public static void registerDefault(Class<?> type, ProtoMessage<?, ?> defaultInstance) {
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public final Object newBuilderInstance() {
        return dynamicMethod(5, null, null);
    }
}
