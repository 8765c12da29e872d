package q2;

import ads.ResultFuture;

/** Stand-in for the ad SDK's helper that logs the outcome of a named future. */
public final class a_2 {
    public static void a(ResultFuture future, String name) {
    }
}
