package ads;

import android.content.Context;
import core.CacheSource;

/** Stand-in for the ad SDK's session. */
public final class Session {
    public Session(TaskExecutor executor, AdConfig config, String packageName, String versionName, Context context,
            AdSettings settings, CacheSource cache, Clock clock) {
    }
}
