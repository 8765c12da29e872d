package logging;

import android.util.Log;

/** Stand-in for the ad SDK's log: each level writes to android.util.Log under the tag "Ads". */
public final class AdLog {
    public static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
