package ads;

/** Stand-in for the media player's extractor input under its shrunk name. */
public interface oi2 {
}
