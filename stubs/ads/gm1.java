package ads;

/** Stand-in for the ad SDK's ad request under its shrunk name: a part that holds the request parameters. */
public class gm1 {
    public final Part a;

    public gm1(Part a) {
        this.a = a;
    }

    /** The request's part that holds its parameters. */
    public static class Part {
        public Object g;
    }
}
