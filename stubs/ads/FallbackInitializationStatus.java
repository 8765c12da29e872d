package ads;

/** Stand-in for the ad SDK's start-up status used when its start functionality is unavailable. */
public class FallbackInitializationStatus extends InitializationStatus {
    public FallbackInitializationStatus(MobileAdsSettingManager manager) {
        super(manager.settingsManager.getStatuses());
    }
}
