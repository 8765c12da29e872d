package ads;

import java.util.Collections;
import java.util.List;

/** Stand-in for the crypto library's registry config: the catalogue entries to register. */
public final class RegistryConfig {
    public static int version;

    public static RegistryConfig getDefaultInstance() {
        return new RegistryConfig();
    }

    public List<CatalogEntry> getEntries() {
        return Collections.emptyList();
    }
}
