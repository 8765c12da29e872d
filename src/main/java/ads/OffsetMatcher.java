/*
 * Splits text into fixed chunks of 4000 characters, each starting where the previous one ended.
 */
package ads;

public final class OffsetMatcher extends TextSplitter {
    public OffsetMatcher(ChunkSplitter context, SplitOptions options,CharSequence text) {
        super(options, text);
    }

    @Override
    public final int chunkEnd(int start) {
        // For 9000 characters, start 0 gives end 4000; at start 8000, end 12000 is not below the
        // length, so -1 is returned.
        int end = start + 4000;
        if (end < this.text.length()) {
            return end;
        }
        return -1;
    }

    @Override
    public final int nextStart(int end) {
        return end;
    }
}
