package ads;

/** Stand-in for the crypto library's public key manager of a hybrid key pair. */
public final class PairedPublicKeyManager {
}
