package common;

import ads.PrivateKeyFactory;

/** Stand-in for the crypto library's key manager base that PrimitiveKeyManager extends. */
public class KeyManagerBase {
    public KeyManagerBase(PrivateKeyFactory<?, ?> keyFactory, Class<?> primitiveClass) {
    }
}
