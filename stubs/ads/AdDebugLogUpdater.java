package ads;

import android.content.Context;

/** Stand-in for the ad SDK's debug-log updater: its update gives a future. */
public final class AdDebugLogUpdater {
    public AdDebugLogUpdater(Context context) {
    }

    public ResultFuture updateEnablement() {
        return null;
    }
}
