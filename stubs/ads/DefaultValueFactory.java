package ads;

/** Stand-in for the ad SDK's provider of the default value. */
public interface DefaultValueFactory extends InstanceProvider<DefaultValue> {
}
