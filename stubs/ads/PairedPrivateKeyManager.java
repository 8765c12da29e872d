package ads;

/** Stand-in for the crypto library's private key manager of a hybrid key pair. */
public final class PairedPrivateKeyManager {
}
