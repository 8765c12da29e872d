package ads;

/** Stand-in for the ad SDK's ad loader and its result handler. */
public class AdLoader {
    public ResultHandler handler;

    /** Handles a load result. */
    public interface ResultHandler {
        void handle(LoadResult result);
    }
}
