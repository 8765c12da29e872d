package ads;

/** Stand-in for the crypto library's catalogue of one primitive. */
public interface PrimitiveCatalogue<P> {
    String primitiveName();

    Object getManager();
}
