package ads;

/** Stand-in for the ad SDK's client info. */
public final class ClientInfo {
}
