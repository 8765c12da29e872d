/*
 * Signal task that invokes its reflected static method once and caches the result for all
 * instances. It writes that value as the timestamp on the signals builder.
 */
package ads;

import java.lang.reflect.InvocationTargetException;

public final class TimestampProtoWriter extends ReflectedSignalTask {
  public static final Object lock = new Object();
  public static volatile Long cachedId;

  @Override
  public final void writeTimestamp() throws IllegalAccessException, InvocationTargetException {
    // Double-checked locking: the volatile field lets later calls skip the lock once a value is
    // cached.
    if (cachedId == null) {
      synchronized (lock) {
        if (cachedId == null) {
          cachedId = (Long) method.invoke(null);
        }
      }
    }

    // Holding the builder lock keeps the copy-on-write check and the set together.
    synchronized (builder) {
      long value = cachedId;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      SignalsProto.setTimestamp((SignalsProto) builder.instance, value);
    }
  }

  public TimestampProtoWriter(SignalContext callback, SignalConfig config, int failureType) {
    super(
        callback,
        "BZSpo1ki7Qq4VpNbKNY5xp3ObP5b46iKtLhMqj95i84Sl1pKZG1hW1hXSXh30EEu",
        "LLuZlwuRYspGUGo7OZU51ciMYYFQ89K2r1TLDzvNq9k=",
        config,
        failureType,
        44
    );
  }
}
