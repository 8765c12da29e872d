package ads;

import java.security.GeneralSecurityException;

/** Stand-in for the crypto library's default registrations. */
public final class CryptoDefaults {
    public static void register() throws GeneralSecurityException {
    }
}
