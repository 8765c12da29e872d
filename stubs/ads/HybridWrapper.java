package ads;

/** Stand-in for the crypto library's hybrid primitive wrapper. */
public final class HybridWrapper {
}
