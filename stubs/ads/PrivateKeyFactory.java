package ads;

/** Stand-in for the crypto library's private key factory, typed by private and public key messages. */
public interface PrivateKeyFactory<K, P> {
}
