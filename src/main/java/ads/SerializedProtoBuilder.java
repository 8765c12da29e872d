/*
 * Proto builder seeded with AlternateSignalsMessage when type is 1, and with SignalsMessage
 * otherwise.
 */
package ads;

public final class SerializedProtoBuilder extends ProtoBuilder {
  public SerializedProtoBuilder(int type) {
    super(
        type == 1
            ? AlternateSignalsMessage.getDefaultInstance()
            : SignalsMessage.getDefaultInstance()
    );
  }
}
