package ads;

/** Stand-in for the ad SDK's dismiss event. */
public enum DismissEvent {
    INSTANCE
}
