package ads;

/** Stand-in for the ad SDK's package session. */
public final class PackageSession {
}
