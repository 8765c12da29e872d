package ads;

/** Stand-in for the media player's assertions. */
public final class Assertions {
    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
