package ads;

/** Stand-in for the media player's metadata under its shrunk name: its entries. */
public final class b6 {
    public final Object[] g;

    public b6(Object[] entries) {
        this.g = entries;
    }
}
