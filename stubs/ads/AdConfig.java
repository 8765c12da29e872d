package ads;

/** Stand-in for the ad SDK's ad config: an optional override and a mode. */
public class AdConfig {
    public Mode mode = new Mode();

    public Object getOverride() {
        return null;
    }

    /** A mode number from 1; 0 means none. */
    public static class Mode {
        public int value;
    }
}
