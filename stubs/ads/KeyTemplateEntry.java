package ads;

/** Stand-in for the crypto library's key template entry: a key format and an output-prefix number. */
public final class KeyTemplateEntry<F> {
    public KeyTemplateEntry(F format, int outputPrefix) {
    }
}
