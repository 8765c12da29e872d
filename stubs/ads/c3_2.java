package ads;

/** Stand-in for the media player's metadata parser under its shrunk name; it finds nothing here. */
public final class c3_2 {
    public b6 a(oi2 input, z6 filter) {
        return null;
    }
}
