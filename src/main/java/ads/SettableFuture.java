package ads;

/**
 * An {@link AbstractResultFuture} that can be explicitly set with either a value or error.
 *
 * @param <V> The type of result.
 */
public final class SettableFuture<V> extends AbstractResultFuture<V> {

  /**
   * Both setters pass through unchanged to the base class.
   */
  @Override
  public final boolean set(V value) {
    return super.set(value);
  }

  @Override
  public final boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }
}
