package ads;

/** Stand-in for the flags RemoteAssetCache reads. */
public final class ConfigFlags {
    public static final Flag<Long> remoteCacheTimeoutMillis = Flag.ofLong("", 0L);
}
