package ads;

/** Stand-in for the ad SDK's source of a value. */
public interface ValueSource {
}
