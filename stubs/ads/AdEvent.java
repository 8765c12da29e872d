package ads;

/** Stand-in for the ad SDK's ad event. */
public class AdEvent {
}
