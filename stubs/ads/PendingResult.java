package ads;

/** Stand-in for the ad SDK's future that a callback completes later. */
public class PendingResult<V> extends AbstractResultFuture<V> {
}
