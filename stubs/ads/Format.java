package ads;

/** Stand-in for the media player's track format. */
public class Format {
    public int sampleRate;
}
