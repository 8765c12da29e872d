package ads;

/** Stand-in for the ad SDK's component handler. */
public final class ComponentHandler {
}
