package ads;

/** Stand-in for the ad SDK's unified native ad mapper binder interface. */
public interface UnifiedNativeAdMapperInterface {
}
