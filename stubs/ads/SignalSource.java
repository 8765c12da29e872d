package ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the ad SDK's signal source, which GestureTracker implements. */
public interface SignalSource {
    void trackEvent(MotionEvent motionEvent);

    String fetchSignalForString(Context context, String key, View view);

    void setScreenPoint(int x, int y, int eventTime);

    String fetchSignal(Context context);

    String fetchSignalWithActivity(Context context, String key, View view, Activity activity);

    String fetchViewSignal(Context context, View view, Activity activity);
}
