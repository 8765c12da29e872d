package ads;

import java.util.Map;

/**
 * Forwards handled messages to another handler, reporting a fixed source
 * in place of the sender.
 */
public final class EventForwarder implements MessageHandler {

  public final MessageHandler<? super MessageTarget> listener;
  public final MessageSource source;

  /**
   * A {@link MessageHandler} that forwards to another handler.
   *
   * @param source   The identifying member.
   * @param listener The actual listener.
   */
  public EventForwarder(MessageSource source, MessageHandler listener) {
    this.source = source;
    this.listener = listener;
  }

  /**
   * The real sender is discarded, so the listener always receives the fixed source together with
   * the same map.
   */
  @Override
  public final void accept(Object object, Map map) {
    listener.accept(source, map);
  }
}
