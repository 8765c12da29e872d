package core;

import android.os.Looper;
import ads.Clock;

/** Stand-in for the ad SDK's service registry: its clock and looper provider. */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final Clock clock = new Clock();
    public final LooperProvider looperProvider = new LooperProvider();

    /** Gives the looper of the SDK's background thread; there is none here. */
    public static final class LooperProvider {
        public Looper getLooper() {
            return null;
        }
    }
}
