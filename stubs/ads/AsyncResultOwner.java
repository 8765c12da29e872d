package ads;

/** Stand-in for the ad SDK's owner of async results, with its default tag. */
public class AsyncResultOwner {
    public static final Object DEFAULT_TAG = new Object();
}
