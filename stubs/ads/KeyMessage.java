package ads;

/** Stand-in for the crypto library's key message that KeyFactory reads: key bytes and parameters. */
public class KeyMessage {
    public ByteStringData getKeyValue() {
        return ByteStringData.EMPTY;
    }

    public Params getParams() {
        return new Params();
    }

    /** The key's parameters. */
    public static class Params {
        public int getSize() {
            return 0;
        }
    }
}
