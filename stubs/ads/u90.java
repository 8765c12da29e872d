package ads;

/** Stand-in for the ad SDK's debug-logging state: a lock and whether logging is on. */
public final class u90 {
    public static final Object b = new Object();
    public static boolean c;
}
