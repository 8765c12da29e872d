package ads;

/** Stand-in for the ad SDK's chunk splitter. */
public final class ChunkSplitter {
}
