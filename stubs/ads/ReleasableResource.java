package ads;

/** Stand-in for a resource RegistryInitializer releases. */
public interface ReleasableResource {
    void release();
}
