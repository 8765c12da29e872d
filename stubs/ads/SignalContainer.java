package ads;

/** Stand-in for the ad SDK's container of signal tasks. */
public class SignalContainer {
}
