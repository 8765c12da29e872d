package ads;

/** Stand-in for the ad SDK's network of the HTTP asset cache. */
public interface AssetNetwork {
    AssetResponse load(AssetRequest<?> request) throws AssetRequestException;
}
