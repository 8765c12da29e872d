package ads;

/** Stand-in for the ad SDK's provider of settings, read through its source's value. */
public class SettingsProvider {
    public Source source = new Source();

    /** Holds the settings value. */
    public static class Source {
        public Object value;
    }
}
