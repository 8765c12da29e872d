package ads;

/** Stand-in for the crypto library's keyset. */
public final class Keyset {
}
