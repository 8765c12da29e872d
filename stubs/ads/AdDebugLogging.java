package ads;

/** Stand-in for the ad SDK's debug-logging state: a lock and whether logging is on. */
public final class AdDebugLogging {
    public static final Object lock = new Object();
    public static boolean enabled;
}
