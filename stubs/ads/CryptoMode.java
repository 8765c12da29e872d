package ads;

/** Stand-in for the crypto library's restricted-mode check. */
public final class CryptoMode {
    public static boolean isRestricted() {
        return false;
    }
}
