package ads;

/** Stand-in for the media player's metadata frame filter under its shrunk name. */
public interface z6 {
}
