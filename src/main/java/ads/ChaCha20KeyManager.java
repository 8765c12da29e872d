/*
 * Key manager for ChaCha20 keys. It parses key formats from bytes and offers two named templates,
 * both built on the default format. It creates keys that hold 32 fresh random bytes on a versioned
 * ChaCha20Key message.
 */
package ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ChaCha20KeyManager extends KeyFactoryBase {
  public ChaCha20KeyManager(ChaCha20KeyType primitiveFactory, Class c) {
    super(c);
  }

  @Override
  public final void validateKey(ProtoMessage key) {}

  @Override
  public final ProtoMessage parseKey(ByteStringData requestByteString) {
    return ChaCha20KeyFormat.parseFrom(requestByteString, ProtoExtensions.empty());
  }

  @Override
  public final Map<String, KeyTemplateEntry<ChaCha20KeyFormat>> keyTemplates() {
    Map<String, KeyTemplateEntry<ChaCha20KeyFormat>> result = new HashMap<>();
    result.put("CHACHA20_POLY1305", new KeyTemplateEntry<>(ChaCha20KeyFormat.getDefaultInstance(), 1));
    result.put("CHACHA20_POLY1305_RAW", new KeyTemplateEntry<>(ChaCha20KeyFormat.getDefaultInstance(), 3));
    // Callers get a read-only view, so put attempts throw UnsupportedOperationException.
    return Collections.unmodifiableMap(result);
  }

  @Override
  public final Object createKey(ProtoMessage kftByteString) {
    ProtoBuilder builder = ChaCha20Key.newBuilder();
    // If the builder has already produced a message, its instance is copied first so that earlier
    // message stays unchanged. The same guard is repeated before each mutation.
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ChaCha20Key.initVersion((ChaCha20Key) builder.instance);
    byte[] keyBytes = RandomBytes.generate(32);
    ByteStringData keyByteString = ByteStringData.copyFrom(keyBytes, 0, keyBytes.length);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ChaCha20Key.setKeyValue((ChaCha20Key) builder.instance, keyByteString);
    return (ChaCha20Key) builder.build();
  }
}
