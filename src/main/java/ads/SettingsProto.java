/*
 * Message with one int field, built around a single default instance that the static initializer
 * registers with ProtoMessage. dynamicMethod answers the generated-message runtime by returning a
 * byte, a schema, a new message, a new builder or the default instance. newBuilder and both
 * default accessors all go through that one shared instance.
 */
package ads;

public final class SettingsProto extends ProtoMessage<SettingsProto, SettingsProtoBuilder> implements MessageView {

    private int flags;
    private static final SettingsProto defaultInstance;

    static {
        SettingsProto instance = new SettingsProto();

        // The instance is registered before the static field is assigned; both refer to the same
        // object.
        ProtoMessage.registerDefault(SettingsProto.class, instance);
        defaultInstance = instance;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch uses method - 1. Method 1 returns byte 1, 3 a MessageSchema, 4 a fresh
        // instance, 5 a builder and 6 the default instance; 2 and any other value return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = { "" };
                return new MessageSchema(SettingsProto.defaultInstance, "", objects);
            }
            case 3: {
                return new SettingsProto();
            }
            case 4: {
                return new SettingsProtoBuilder(null);
            }
            case 5: {
                return SettingsProto.defaultInstance;
            }
        }
        return null;
    }

    /**
     * Builders are made from the shared default instance, which is set up once the class has been
     * initialized.
     */
    public static SettingsProtoBuilder newBuilder() {
        return (SettingsProtoBuilder) SettingsProto.defaultInstance.newBuilderInstance();
    }

    public static SettingsProto getDefaultInstance() {
        return SettingsProto.defaultInstance;
    }

    public static SettingsProto defaultInstanceForType() {
        return SettingsProto.defaultInstance;
    }

    public final int getFlags() {
        return this.flags;
    }

    /**
     * Writes the fixed value 16 straight into the given message's field.
     */
    public static void setFlags(SettingsProto message) {
        message.flags = 16;
    }
}
