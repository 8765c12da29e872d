package ads;

/** Stand-in for the ad SDK's provider of the package name. */
public interface PackageNameProvider extends Provider<String> {
}
