package ads;

/** Stand-in for the ad SDK's load signal. */
public final class LoadSignal {
}
