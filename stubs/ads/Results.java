package ads;

/** Stand-in for the ad SDK's helper of finished futures. */
public final class Results {
    /**
     * Ignores value and returns an uncompleted future, unlike an immediate future, already done
     * with it.
     */
    public static <V> PendingResult<V> immediate(V value) {
        return new PendingResult<>();
    }
}
