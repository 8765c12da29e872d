package ads;

/** Stand-in for one of the ad SDK's flags: its name and the value used when nothing overrides it. */
public class wr<T> {
    public final String name;
    public final T defaultValue;

    public wr(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
