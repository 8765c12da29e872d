package ads;

/** Stand-in for the media player's default frame filter under its shrunk name. */
public final class l0_2 {
    public static final z6 h = new z6() {
    };
}
