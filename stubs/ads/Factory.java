package ads;

/** Stand-in for the ad SDK's dependency factory. */
public interface Factory {
    Object get();
}
