/*
 * Registration runs once, when the class is initialized. Two hybrid wrappers and the crypto
 * defaults are always registered; the paired private and public key managers are registered only
 * outside restricted mode.
 */
package ads;

import java.security.GeneralSecurityException;

/**
 * A helper class to register {@link PairedPrivateKeyManager} and {@link PairedPublicKeyManager}.
 */
public final class CryptoConfigRegistrar {
  @Deprecated
  public static final RegistryConfig CONFIG;

  static {
    new PairedPublicKeyManager();
    new PairedPrivateKeyManager();
    CONFIG = RegistryConfig.getDefaultInstance();
    int KEY_VERSION = RegistryConfig.version;
    try {
      KeyRegistry.registerWrapper(new HybridWrapper());
      KeyRegistry.registerWrapper(new LegacyHybridWrapper());
      CryptoDefaults.register();
      if (!CryptoMode.isRestricted()) {
        KeyRegistry.registerKeyManagerPair(new PairedPrivateKeyManager(), new PairedPublicKeyManager(), true);
      }
    } catch (GeneralSecurityException e) {
      // A registration failure makes initialization of this class fail.
      throw new ExceptionInInitializerError(e);
    }
  }
}
