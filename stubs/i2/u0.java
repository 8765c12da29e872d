package i2;

import android.content.Context;

import ads.ResultFuture;

/** Stand-in for the ad SDK's debug-log updater: its update gives a future. */
public final class u0 {
    public u0(Context context) {
    }

    public ResultFuture b() {
        return null;
    }
}
