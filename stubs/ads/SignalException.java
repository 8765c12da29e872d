package ads;

/** Stand-in for the ad SDK's signal collection failure. */
public class SignalException extends Exception {
}
