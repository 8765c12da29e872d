package ads;

import android.os.Build;

/** Stand-in for the media player's platform facts. */
public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
