package ads;

/** Stand-in for the proto runtime's extension registry. */
public final class ProtoExtensions {
    public static ProtoExtensions empty() {
        return new ProtoExtensions();
    }
}
