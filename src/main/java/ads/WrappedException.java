package ads;

/** Checked exception that wraps a cause. */
@SuppressWarnings("serial")
public final class WrappedException extends Exception {
  public WrappedException(Throwable cause) {
    super(cause);
  }
}
