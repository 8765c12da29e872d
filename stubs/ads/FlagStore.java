package ads;

/** Stand-in for the ad SDK's flag store that GestureTracker reads. */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final FlagValues values = new FlagValues();
}
