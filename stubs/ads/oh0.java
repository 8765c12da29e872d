package ads;

/** Stand-in for the ad SDK's start-up status used when its start functionality is unavailable. */
public class oh0 extends InitializationStatus {
    public oh0(MobileAdsSettingManager manager) {
        super(manager.settingsManager.getStatuses());
    }
}
