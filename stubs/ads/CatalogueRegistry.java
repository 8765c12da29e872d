package ads;

import java.security.GeneralSecurityException;

/** Stand-in for the crypto library's registry of primitive catalogues. */
public final class CatalogueRegistry {
    public static PrimitiveCatalogue<?> getCatalogue(String name) throws GeneralSecurityException {
        return null;
    }

    public static void registerPrimitive(String primitiveName) {
    }

    public static void registerManager(Object manager, boolean newKeyAllowed) {
    }
}
