package ads;

/** Stand-in for the ad SDK's flag store that RegistryInitializer reads. */
public final class AdsFlags {
    public static final AdsFlags INSTANCE = new AdsFlags();
    public final FlagValues flags = new FlagValues();
}
