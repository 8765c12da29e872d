/*
 * Registers one fixed handler under a fixed identifier on each target it is given, then returns
 * that same target.
 */
package ads;

public final class ListenerAttacher implements ValueFunction {
  public final String identifier;
  public final MessageHandler listener;

  public ListenerAttacher(String identifier, MessageHandler listener) {
    this.identifier = identifier;
    this.listener = listener;
  }

  @Override
  public final Object attachListener(Object target) {
    ((MessageTarget) target).addHandler(identifier, listener);
    return target;
  }
}
