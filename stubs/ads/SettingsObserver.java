package ads;

/** Stand-in for the ad SDK's observer of settings changes; the stand-in manager calls nothing on it. */
public interface SettingsObserver {
}
