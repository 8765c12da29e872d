package ads;

/** Stand-in for the media player's metadata: its entries. */
public final class Metadata {
    public final Object[] entries;

    public Metadata(Object[] entries) {
        this.entries = entries;
    }
}
