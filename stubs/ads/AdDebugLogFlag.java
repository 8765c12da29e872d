package ads;

/** Stand-in for the ad SDK's flag of the debug-logging update; it is off. */
public final class AdDebugLogFlag {
    public static final AdDebugLogFlag instance = new AdDebugLogFlag();

    public boolean isEnabled() {
        return false;
    }
}
