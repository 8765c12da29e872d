package ads;

/** Stand-in for the media config message MediaConfigMessage holds. */
public final class MediaConfig {
}
