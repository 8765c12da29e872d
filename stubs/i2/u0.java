package i2;

import android.content.Context;

import ads.ry1;

/** Stand-in for the ad SDK's debug-log updater: its update gives a future. */
public final class u0 {
    public u0(Context context) {
    }

    public ry1 b() {
        return null;
    }
}
