package ads;

/** Stand-in for the ad SDK's deferred task. */
public interface DeferredTask {
}
