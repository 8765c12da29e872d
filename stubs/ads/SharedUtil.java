package ads;

import java.security.GeneralSecurityException;

/** Stand-in for the ad SDK's shared helpers: a keyset parser and a callback that does nothing. */
public final class SharedUtil {
    public static final Object DEFAULT_CALLBACK = new Object();

    public static Keyset parseKeyset(byte[] bytes) throws GeneralSecurityException {
        return new Keyset();
    }
}
