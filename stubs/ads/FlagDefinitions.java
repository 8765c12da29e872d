package ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's flag definitions: the config keys that RegistryInitializer reads and
 * the flag that turns the start-up fallback off.
 */
public final class FlagDefinitions {
    public static final ConfigKey<String> KEYSET_FLAG = new ConfigKey<>();
    public static final Flag<Boolean> INIT_FALLBACK_DISABLED = Flag.ofBoolean("init_fallback_disabled", false);

    /** Loads the flags' overrides for this context; the stand-in has none, so defaults hold. */
    public static void initialize(Context context) {
    }
}
