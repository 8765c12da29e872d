package ads;

/** Stand-in for the crypto library's ChaCha20 key type handed to ChaCha20KeyManager. */
public final class ChaCha20KeyType {
}
