/*
 * Runs one adapter's initialization as a Runnable. It picks a context and passes it, wrapped in an
 * ObjectWrapper, to the adapter delegate's initialize() together with the callback and extras. Any
 * throwable from that call becomes an onInitializationFailed report that names adapterClassName.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

import logging.AdLog;
import wrapper.ObjectWrapper;

public final class AdapterInitializer implements Runnable {
  public final AdapterInitializationManager adapter;
  public final AdapterWrapper adapterConfig;
  public final InitializationCallback callback;
  public final List extras;
  public final String adapterClassName;

  public AdapterInitializer(AdapterInitializationManager adapter, AdapterWrapper adapterConfig, InitializationCallback callback, List extras, String adapterClassName) {
    this.adapter = adapter;
    this.adapterConfig = adapterConfig;
    this.callback = callback;
    this.extras = extras;
    this.adapterClassName = adapterClassName;
  }

  @Override
  public final void run() {
    AdapterInitializationManager adapter = this.adapter;
    AdapterWrapper adapterConfig = this.adapterConfig;
    InitializationCallback callback = this.callback;
    List extras = this.extras;
    String previousFailedMessage = this.adapterClassName;

    try {
      // When contextReference yields null, applicationContext is used instead.
      Context context = adapter.contextReference.get();

      if (context == null) {
        context = adapter.applicationContext;
      }

      Objects.requireNonNull(adapterConfig);
      try {
        adapterConfig.delegate.initialize(new ObjectWrapper<>(context), callback, extras);
      } catch (Throwable t) {
        // Every Throwable, errors included, is wrapped here, so all of them reach the single catch
        // below.
        throw new WrappedException(t);
      }
    } catch (WrappedException ignored) {
      try {
        callback.onInitializationFailed("Failed to initialize adapter. "
            + previousFailedMessage
            + " does not implement the initialize() method.");
      } catch (RemoteException e) {
        // If the failure report cannot be delivered over the callback, that is only logged and not
        // rethrown.
        AdLog.error("", e);
      }
    }
  }
}
