package ads;

/** Stand-in for the ad SDK's value made with a kind number, under its shrunk name. */
public final class g01 {
    public g01(int kind) {
    }
}
