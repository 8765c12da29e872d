package ads;

/** Stand-in for the ad SDK's text splitter: the text and where chunks end and start. */
public abstract class TextSplitter {
    public final CharSequence text;

    public TextSplitter(SplitOptions options, CharSequence text) {
        this.text = text;
    }

    public abstract int chunkEnd(int start);

    public abstract int nextStart(int end);
}
