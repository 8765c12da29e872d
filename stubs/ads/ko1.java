package ads;

/** Stand-in for the ad SDK's owner of async results under its shrunk name, with its default tag. */
public class ko1 {
    public static final Object d = new Object();
}
