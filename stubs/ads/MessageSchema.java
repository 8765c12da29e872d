package ads;

/** Stand-in for the lite-proto raw message info (the files also call it LiteMessageInfo and MessageSchemaInfo): a default instance, its field info and objects. */
public final class MessageSchema {
    public MessageSchema(ProtoMessage<?, ?> defaultInstance, String info, Object[] objects) {
    }
}
