package ads;

/** Stand-in for the ad SDK's provider of one variant. */
public interface VariantFactory extends InstanceProvider<Object> {
}
