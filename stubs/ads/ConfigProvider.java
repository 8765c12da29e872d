package ads;

/** Stand-in for the ad SDK's provider of the ad config. */
public interface ConfigProvider {
    AdConfig getConfig();
}
