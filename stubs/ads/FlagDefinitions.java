package ads;

/** Stand-in for the ad SDK's config keys that RegistryInitializer reads. */
public final class FlagDefinitions {
    public static final ConfigKey<String> KEYSET_FLAG = new ConfigKey<>();
}
