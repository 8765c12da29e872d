package ads;

public final class FailureFunction implements AsyncTransform {

  public final SettableResult errorHandler;

  public FailureFunction(SettableResult errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public final PendingResult apply(Object t) {
    errorHandler.setException((Throwable) t);
    return Results.immediate(null);
  }
}
