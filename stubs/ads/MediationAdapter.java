package ads;

import android.content.Context;
import android.os.RemoteException;
import java.util.List;
import wrapper.ObjectWrapper;

/** Stand-in for the ad SDK's mediation adapter binder, which AdapterWrapper delegates to. */
public interface MediationAdapter {
    void initialize(ObjectWrapper<Context> context, InitializationCallback callback, List extras) throws RemoteException;
}
