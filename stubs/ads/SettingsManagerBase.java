package ads;

import android.os.RemoteException;

import java.util.List;

import wrapper.ObjectWrapper;

/**
 * Stand-in for the ad SDK's settings-manager interface (its binder to the ad service). Only the
 * members that NoOpAppSettings implements and the app calls; no ad service is behind it. The calls
 * the app's start makes can fail with RemoteException, as binder calls do.
 */
public abstract class SettingsManagerBase {
    public abstract void setVolume(float volume);

    public abstract void setListener(InitListener listener) throws RemoteException;

    public abstract void setConfig(SettingsConfig config);

    public abstract void setMuted(boolean muted);

    public abstract void setIdentifier(String identifier);

    public abstract void initialize() throws RemoteException;

    public abstract float getVolume();

    public abstract void setObserver(SettingsObserver observer) throws RemoteException;

    public abstract String getVersion();

    public abstract void setExtra(String extra);

    public abstract void attach(String name, ObjectWrapper objectWrapper) throws RemoteException;

    public abstract boolean isMuted();

    public abstract List<StatusEntry> getStatuses();

    public abstract void bind(ObjectWrapper objectWrapper, String name);

    public abstract void refresh();

    public abstract void setOptions(ExtraOptions options);
}
