package ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

/** Stand-in for the ad SDK's signal collector, the GestureTracker that gathers view and task signals. */
public class SignalCollector extends GestureTracker {
    public String identifier;
    public SignalConfig options;

    public SignalCollector() {
        super(null);
    }

    public static SignalContext createContext(Context context, SignalConfig options) {
        return new SignalContext();
    }

    public static void awaitAll(List<Future<?>> tasks) {
    }

    public void addViewSignals(SignalContext context, SignalMessageBuilder builder, View view, Activity activity, boolean click) {
    }

    public List<Future<?>> startTasks(SignalContext signalContext, Context context, SignalMessageBuilder builder, Object extra) {
        return Collections.emptyList();
    }

    @Override
    public long hashStack(StackTraceElement[] stack) throws SignalException {
        return 0L;
    }

    @Override
    public MotionSample extractSample(MotionEvent motionEvent) throws SignalException {
        return new MotionSample();
    }
}
