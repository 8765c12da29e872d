package ads;

/** Stand-in for MediaConfigMessage's builder. */
public final class MediaConfigMessageBuilder {
}
