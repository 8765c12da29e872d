package ads;

/** Stand-in for ConfigMessage's enum verifier. */
public enum FieldVerifier {
    INSTANCE
}
