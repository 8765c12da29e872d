package ads;

/** Stand-in for the ad SDK's character table. */
public final class CharTable {
    public static final char[] chars = new char[0];
}
