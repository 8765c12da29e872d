package ads;

import java.security.GeneralSecurityException;
import java.util.Map;

/** Stand-in for the crypto library's key manager base that ChaCha20KeyManager fills in. */
public abstract class KeyFactoryBase {
    public KeyFactoryBase(Class<?> keyClass) {
    }

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;

    public abstract ProtoMessage parseKey(ByteStringData data) throws GeneralSecurityException;

    public abstract Map<String, ? extends KeyTemplateEntry<?>> keyTemplates();

    public abstract Object createKey(ProtoMessage format) throws GeneralSecurityException;
}
