package ads;

/** Stand-in for the ad SDK's component key. */
public final class ComponentKey {
}
