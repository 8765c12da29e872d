package ads;

import java.security.GeneralSecurityException;

/** Stand-in for the crypto library's loader of a primitive from a keyset. */
public final class PrimitiveLoader {
    public static LoadedPrimitive load(Keyset keyset) throws GeneralSecurityException {
        return null;
    }
}
