package ads;

/** Stand-in for the ad SDK's signal configuration. */
public class SignalConfig {
}
