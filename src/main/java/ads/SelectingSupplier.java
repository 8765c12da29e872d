/*
 * Supplies a value from one of three providers, each cast to an expected factory type, with the
 * branch fixed by the placementFormat passed at construction.
 */
package ads;

/** Returns one of the injected values, chosen by the variant id and the current config. */
public final class SelectingSupplier implements InstanceFactory {

  public final int placementFormat;
  public final InstanceProvider consentMessageProvider;
  public final InstanceProvider consentCategoryProvider;
  public final InstanceProvider injectedValueProvider;

  public SelectingSupplier(
      InstanceProvider consentMessageProvider,
      InstanceProvider consentCategoryProvider,
      InstanceProvider injectedValueProvider,
      int placementFormat) {
    this.placementFormat = placementFormat;
    this.consentMessageProvider = consentMessageProvider;
    this.consentCategoryProvider = consentCategoryProvider;
    this.injectedValueProvider = injectedValueProvider;
  }

  @Override
  public final Object get() {
    switch (this.placementFormat) {
      // All three providers are queried, then the override value is returned when the config
      // reports an override, and the injected default otherwise.
      case 0:
        {
          AdConfig consentMessage = ((AdConfigFactory) consentMessageProvider).getConfig();
          Object consentCategory = ((OverrideFactory) consentCategoryProvider).get();
          DefaultValue injectedValue = ((DefaultValueFactory) injectedValueProvider).get();
          return consentMessage.getOverride() == null ? injectedValue : consentCategory;
        }
      default:
        {
          InstanceProvider first = this.consentMessageProvider;
          InstanceProvider second = this.consentCategoryProvider;
          // Enum-like value starting at 1; 0 means no value.
          int mode = ((AdConfigFactory) injectedValueProvider).getConfig().mode.value;
          // Mode 1 (index 0) selects the first provider and any higher mode selects the second,
          // e.g. mode 3 gives index 2 and the second provider.
          int index = mode - 1;
          if (mode == 0) {
            // Throwing null raises a NullPointerException for the mode that has no value.
            throw null;
          }
          return index != 0 ? ((VariantFactory) second).get() : ((VariantFactory) first).get();
        }
    }
  }
}
