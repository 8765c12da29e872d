package ads;

/** Stand-in for the ad SDK's shared dependency. */
public final class SharedDependency {
}
