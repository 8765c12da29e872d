package ads;

/** Stand-in for the ad SDK's provider of an override value. */
public interface OverrideFactory extends InstanceProvider<Object> {
}
