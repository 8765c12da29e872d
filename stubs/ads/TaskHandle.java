package ads;

/** Stand-in for the ad SDK's handle of a load task. */
public final class TaskHandle {
}
