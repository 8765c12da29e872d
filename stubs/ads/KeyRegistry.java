package ads;

import java.security.GeneralSecurityException;

/** Stand-in for the crypto library's registry of wrappers and key managers. */
public final class KeyRegistry {
    public static void registerWrapper(Object wrapper) throws GeneralSecurityException {
    }

    public static void registerKeyManagerPair(PairedPrivateKeyManager privateManager, PairedPublicKeyManager publicManager,
            boolean newKeyAllowed) throws GeneralSecurityException {
    }
}
