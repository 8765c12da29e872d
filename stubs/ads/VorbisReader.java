package ads;

/** Stand-in for the media player's Vorbis stream reader. */
public final class VorbisReader extends StreamReader {
}
