package ads;

/** Stand-in for SettingsProto's builder. */
public final class SettingsProtoBuilder {
    public SettingsProtoBuilder(Object unused) {
    }
}
