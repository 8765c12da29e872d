package ads;

/** Stand-in for the ad SDK's helper that logs the outcome of a named future. */
public final class FutureLogger {
    public static void log(ResultFuture future, String name) {
    }
}
