package ads;

/** Stand-in for the primitive RegistryInitializer loads from a keyset. */
public final class LoadedPrimitive {
}
