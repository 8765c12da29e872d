package ads;

/** Stand-in for the crypto library's legacy hybrid primitive wrapper. */
public final class LegacyHybridWrapper {
}
