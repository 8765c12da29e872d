package ads;

/** Stand-in for the ad SDK's request configuration parcel; it carries nothing here. */
public class SettingsConfig {
}
