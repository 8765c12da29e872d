package ads;

/** Stand-in for the ad SDK's ad payload. */
public final class AdPayload {
}
