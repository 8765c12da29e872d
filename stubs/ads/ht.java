package ads;

/** Stand-in for the ad SDK's flag of the debug-logging update; it is off. */
public final class ht {
    public static final ht a = new ht();

    public boolean d() {
        return false;
    }
}
