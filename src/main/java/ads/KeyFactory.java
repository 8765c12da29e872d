/*
 * Creates a KeyedPrimitive from a KeyMessage, passing the key bytes and the size from the key's
 * parameters; the constructor's class goes to PrimitiveCreator.
 */
package ads;

import java.security.GeneralSecurityException;

public final class KeyFactory extends PrimitiveCreator {
    public KeyFactory(Class clazz) {
        super(clazz);
    }

    @Override
    public final Object createPrimitive(Object key) throws GeneralSecurityException {
        KeyMessage keyMessage = (KeyMessage) key;
        return new KeyedPrimitive(keyMessage.getKeyValue().toBytes(), keyMessage.getParams().getSize());
    }

}
