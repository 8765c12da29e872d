package ads;

/** Stand-in for the ad SDK's client config flags that RemoteAssetCache reads. */
public final class ClientConfig {
    public static final ClientConfig INSTANCE = new ClientConfig();
    public final FlagValues flags = new FlagValues();
}
