package ads;

/** Stand-in for the ad SDK's deferred task under its shrunk name. */
public interface bo1 {
}
