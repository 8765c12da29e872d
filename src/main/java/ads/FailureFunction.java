/*
 * Forwards its input, cast to Throwable, as the failure of the held future and returns an
 * immediately completed null result.
 */
package ads;

public final class FailureFunction implements AsyncTransform {

  public final SettableFuture errorHandler;

  public FailureFunction(SettableFuture errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public final PendingResult apply(Object t) {
    errorHandler.setException((Throwable) t);
    return Results.immediate(null);
  }
}
