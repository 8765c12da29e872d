package ads;

public final class OffsetMatcher extends TextSplitter {
    public OffsetMatcher(ChunkSplitter context, SplitOptions options,CharSequence text) {
        super(options, text);
    }

    @Override
    public final int chunkEnd(int i) {
        int i2 = i + 4000;
        if (i2 < this.text.length()) {
            return i2;
        }
        return -1;
    }

    @Override
    public final int nextStart(int i) {
        return i;
    }
}
