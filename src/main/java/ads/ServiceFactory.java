/*
 * Creates a new instance on each call: RequestTracker for kind 0, SignalCollector for 1, and
 * EventLogger for any other value.
 */
package ads;

public final class ServiceFactory implements InstanceProvider {
  public final int kind;

  public ServiceFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object create() {
    if (kind == 0) {
      return new RequestTracker();
    } else if (kind == 1) {
      return new SignalCollector();
    } else {
      return new EventLogger();
    }
  }
}
