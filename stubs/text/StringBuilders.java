package text;

/** Stand-in for the ad SDK's string-builder helper: a builder of the given capacity holding the four parts. */
public final class StringBuilders {
    public static StringBuilder of(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }
}
