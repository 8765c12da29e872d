package ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's handler on the main thread. */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
