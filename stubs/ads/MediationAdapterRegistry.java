package ads;

/** Stand-in for the ad SDK's mediation adapter registry handed to the settings manager; it holds none. */
public class MediationAdapterRegistry implements SettingsObserver {
}
