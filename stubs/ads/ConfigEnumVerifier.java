package ads;

/** Stand-in for MediaConfigMessage's enum verifier. */
public enum ConfigEnumVerifier {
    INSTANCE
}
