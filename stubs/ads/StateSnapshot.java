package ads;

/** Stand-in for the media player's state snapshot. */
public final class StateSnapshot {
}
