package ads;

import android.os.Build;

/** Stand-in for the media player's platform facts: the SDK level (MediaUtils called it j9.a). */
public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
