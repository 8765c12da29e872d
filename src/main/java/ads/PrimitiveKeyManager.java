/*
 * Key manager whose behaviour comes entirely from KeyManagerBase, built from the private key
 * factory and the primitive class.
 */
package ads;

import common.KeyManagerBase;

public final class PrimitiveKeyManager<PrimitiveT, KeyProtoT extends ProtoMessage, PublicKeyProtoT extends ProtoMessage> extends KeyManagerBase {
  public PrimitiveKeyManager(PrivateKeyFactory<KeyProtoT, PublicKeyProtoT> keyFactory, PublicKeyFactory primitiveFactory, Class<PrimitiveT> primitiveClass) {
    super(keyFactory, primitiveClass);
  }
}
