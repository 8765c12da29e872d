package ads;

/** Stand-in for the ad SDK's client singletons (d); c reads a flag's value. */
public class eo {
    public static final eo d = new eo();
    public final FlagReader c = new FlagReader();

    /** With no server-side overrides, every flag reads as its default. */
    public static class FlagReader {
        public <T> T a(wr<T> flag) {
            return flag.defaultValue;
        }
    }
}
