/*
 * A message type whose default instance is built and registered with ProtoMessage when the class
 * loads; dynamicMethod answers numeric requests with that instance, a new instance, a builder or a
 * schema.
 */
package ads;

public final class ConfigMessage extends ProtoMessage<ConfigMessage, MessageBuilder> implements MessageView {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private long lastUpdated = -1;
    private int timeoutMs = 1000;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessage.registerDefault(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // Codes are offset by one: 1 returns the byte 1, and 3 to 6 return the schema, a new
        // message, a builder and the default instance; 2 and any other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldVerifier.INSTANCE});
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
