/*
 * Loads a keyset into the static registry field once and also serves as a callback, listener and
 * visitor that releases resources. initialize reads keyset text from an ads flag, or if that is
 * empty from a method found through the helper. It decodes the text to bytes, parses a Keyset,
 * registers the catalogue entries other than eight built-in Tink names, then loads a primitive
 * from the keyset. Decode and security failures return false, while reflection exceptions
 * propagate to the caller.
 */
package ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

public final class RegistryInitializer implements ObjectCallback, ObjectListener, ObjectVisitor {

    /**
     * The three instances are exposed through three interface types; the class has no instance
     * fields.
     */
    public static final ObjectCallback callbackInstance = new RegistryInitializer();
    public static final ObjectListener listenerInstance = new RegistryInitializer();
    public static final ConstantCallback constantCallback = new ConstantCallback(2);
    public static final ObjectVisitor visitorInstance = new RegistryInitializer();
    public static LoadedPrimitive registry;

    /**
     * Returns true at once when registry is already set, so later calls do no work.
     */
    public static boolean initialize(ClassLoaderHelper helper) throws IllegalAccessException, InvocationTargetException {
        if (registry != null) {
            return true;
        }

        ConfigKey<String> flattenedContent = FlagDefinitions.KEYSET_FLAG;
        String fromCache = AdsFlags.INSTANCE.flags.get(flattenedContent);

        // The flag value counts as missing when it is null or empty. Only then is the helper
        // consulted, and without a helper the method returns false.
        if (fromCache == null || fromCache.length() == 0) {
            if (helper == null) {
                return false;
            }
            Method giFlagProviderMethod = helper.findMethod(
                    "",
                    "");
            String gIFlagProvider = null;
            // A method that is not found and a null return both leave the value null, which
            // returns false.
            if (giFlagProviderMethod != null) {
                gIFlagProvider = (String) giFlagProviderMethod.invoke(null);
            }
            fromCache = gIFlagProvider;
            if (gIFlagProvider == null) {
                return false;
            }
        }




        byte[] bytes;
        try {
            // Text that cannot be decoded raises IllegalArgumentException, which is mapped to
            // false.
            bytes = util.StringDecoder.decode(fromCache, true);
        } catch (IllegalArgumentException ignored) {
            return false;
        }

        Keyset keysetHandle;

        try {
            keysetHandle = SharedUtil.parseKeyset(bytes);

            // Each entry needs a non-empty type URL, primitive name and catalogue name. A blank
            // value throws, so the method returns false before anything is loaded, but entries
            // registered earlier in the loop stay registered.
            for (CatalogEntry catalog : CryptoConfigRegistrar.CONFIG.getEntries()) {

                if (catalog.getTypeUrl().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                }

                if (catalog.getPrimitiveName().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                }

                if (catalog.getCatalogueName().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                }

                // These eight names are skipped. Any other name is looked up, and its primitive
                // name and manager are registered with the entry's registration value.
                if (catalog.getCatalogueName().equals("TinkAead")
                    || catalog.getCatalogueName().equals("TinkMac")
                    || catalog.getCatalogueName().equals("TinkHybridDecrypt")
                    || catalog.getCatalogueName().equals("TinkHybridEncrypt")
                    || catalog.getCatalogueName().equals("TinkPublicKeySign")
                    || catalog.getCatalogueName().equals("TinkPublicKeyVerify")
                    || catalog.getCatalogueName().equals("TinkStreamingAead")
                    || catalog.getCatalogueName().equals("TinkDeterministicAead")) {
                    continue;
                }

                PrimitiveCatalogue<?> newCatalog = CatalogueRegistry.getCatalogue(catalog.getCatalogueName());

                CatalogueRegistry.registerPrimitive(newCatalog.primitiveName());
                CatalogueRegistry.registerManager(newCatalog.getManager(), catalog.getRegistrationValue());
            }


            // Only a non-null result counts as success. A null result leaves registry null, so the
            // next call tries the whole sequence again.
            registry = PrimitiveLoader.load(keysetHandle);
            if (registry != null) {
                return true;
            }

        } catch (GeneralSecurityException e) {
            return false;
        }
        return false;
    }

    /**
     * Visitor callback that releases the target, which must be a ReleasableResource.
     */
    @Override
    public void accept(Object target) {
        ((ReleasableResource) target).release();
    }
}
