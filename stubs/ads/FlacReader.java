package ads;

/** Stand-in for the media player's FLAC stream reader. */
public final class FlacReader extends StreamReader {
}
