/*
 * Wraps one ValueSource, supplied at construction, in a final field.
 */
package ads;

public final class ValueHolder {
    public final ValueSource delegate;

    public ValueHolder(ValueSource delegate) {
        this.delegate = delegate;
    }
}
