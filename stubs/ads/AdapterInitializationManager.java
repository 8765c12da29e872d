package ads;

import android.content.Context;
import java.lang.ref.WeakReference;

/** Stand-in for the ad SDK's adapter initialization manager: the context it holds and the application context. */
public class AdapterInitializationManager {
    public final WeakReference<Context> contextReference;
    public final Context applicationContext;

    public AdapterInitializationManager(Context context, Context applicationContext) {
        this.contextReference = new WeakReference<>(context);
        this.applicationContext = applicationContext;
    }
}
