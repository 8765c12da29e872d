package ads;

import android.os.RemoteException;

/** Stand-in for the ad SDK's adapter initialization callback binder. */
public interface InitializationCallback {
    void onInitializationFailed(String message) throws RemoteException;
}
