package ads;

/** Stand-in for the crypto library's public key factory. */
public interface PublicKeyFactory {
}
