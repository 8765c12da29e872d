package ads;

/** Stand-in for the ad SDK's injected default value. */
public final class DefaultValue {
}
