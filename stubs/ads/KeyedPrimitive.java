package ads;

/** Stand-in for the crypto primitive KeyFactory makes from key bytes and a size. */
public final class KeyedPrimitive {
    public KeyedPrimitive(byte[] key, int size) {
    }
}
