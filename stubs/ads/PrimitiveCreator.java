package ads;

import java.security.GeneralSecurityException;

/** Stand-in for the crypto library's primitive factory base that KeyFactory fills in. */
public abstract class PrimitiveCreator {
    public PrimitiveCreator(Class<?> primitiveClass) {
    }

    public abstract Object createPrimitive(Object key) throws GeneralSecurityException;
}
