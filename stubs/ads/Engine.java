package ads;

/** Stand-in for the ad SDK's engine that a load task makes. */
public final class Engine {
}
