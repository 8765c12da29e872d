/*
 * Lite protocol buffer message holding a config and four integer fields, whose shared default
 * instance is registered with the message runtime when the class loads.
 */
package ads;

/** Lite message holding a config and several integer settings. */
public final class MediaConfigMessage extends
                                     ProtoMessage<MediaConfigMessage, MediaConfigMessageBuilder>
                                     implements MessageView {
  
  private static final MediaConfigMessage DEFAULT_INSTANCE
          = new MediaConfigMessage();

  private int bitField0;
  private MediaConfig config;
  private int frameCount;
  private int durationMs;
  private int sampleCount;
  /**
   * Starts at 1000, unlike the other integers, which start at 0.
   */
  private int timeoutMs = 1000;

  static {
    // Runs after DEFAULT_INSTANCE is assigned, so the runtime never receives a null default.
    ProtoMessage.registerDefault(MediaConfigMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method,
      Object arg0, Object arg1) {
    // Operation numbers are those of the lite message runtime.
    switch (method) {
      case 1:
        return (byte) 0x1;
      // Operation 3 builds the schema from the default instance and an object table holding the
      // enum verifier; 4 and 5 create a new message and a new builder, 6 returns the shared
      // default, and any other operation returns null.
      case 3:
        final Object[] objects = new Object[] {
            "", "", ConfigEnumVerifier.INSTANCE, "", "", "", "",
        };
        return new MessageSchema
            (MediaConfigMessage.DEFAULT_INSTANCE, "", objects);
      case 4:
        return new MediaConfigMessage();
      case 5:
        return new MediaConfigMessageBuilder();
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  /**
   * Returns the default instance of this message.
   */
  public static MediaConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
