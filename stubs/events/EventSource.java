package events;

/** Stand-in for the ad SDK's event source and its listener. */
public interface EventSource {
    /** Hears the source's events. */
    interface Listener {
    }
}
