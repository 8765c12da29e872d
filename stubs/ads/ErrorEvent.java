package ads;

/** Stand-in for the ad SDK's error event. */
public enum ErrorEvent {
    INSTANCE
}
