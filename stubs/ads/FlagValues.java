package ads;

/** Stand-in for the ad SDK's flag values: each flag reads as its default and each config key as unset. */
public final class FlagValues {
    public <T> T get(Flag<T> flag) {
        return flag.defaultValue;
    }

    public <T> T get(ConfigKey<T> key) {
        return null;
    }
}
