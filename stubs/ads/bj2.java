package ads;

/** Stand-in for the media player's seek map under its shrunk name. */
public interface bj2 {
}
