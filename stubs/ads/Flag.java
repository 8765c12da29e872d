package ads;

/** Stand-in for the ad SDK's flag: a named setting and the value it has when nothing overrides it. */
public final class Flag<T> {
    public final String key;
    public final T defaultValue;

    private Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static Flag<Long> ofLong(String key, long defaultValue) {
        return new Flag<>(key, defaultValue);
    }

    public static Flag<Boolean> ofBoolean(String key, boolean defaultValue) {
        return new Flag<>(key, defaultValue);
    }
}
