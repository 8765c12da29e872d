/*
 * Accumulates touch statistics from MotionEvents: counts per action, raw path length, copies of
 * the last six up events, a hash of the call stack on each up, and sums taken from samples
 * supplied by the subclass. On request, buildSignal has the collector subclass fill a
 * SignalMessage builder, encodes the message with the given key and returns the resulting string,
 * or the codes "5" or "7". Mode 3 requests set pendingReset, so the next trackEvent clears the
 * counters before counting. trackEvent and setScreenPoint are synchronized on this object.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

public abstract class GestureTracker implements SignalSource {
    public static volatile SignalContext config;
    public MotionEvent currentEvent;
    public DisplayMetrics displayMetrics;
    public float downRawX;
    public float downRawY;
    public float downX;
    public float downY;
    public final LinkedList<MotionEvent> recentEvents = new LinkedList<>();
    public long downCount = 0;
    public long moveCount = 0;
    public long upCount = 0;
    public long cancelCount = 0;
    public double totalDistance = 0.0d;
    public double lastRawX = 0.0d;
    public double lastRawY = 0.0d;
    public long stackSignature = 0;
    public long totalPrimary = 0;
    public long totalSecondary = 0;
    public boolean pendingReset = false;
    public boolean eventPending = false;

    /**
     * Chooses one initialisation path by flag. Any Throwable is swallowed, so displayMetrics can
     * stay null; that later disables the secondary sums and the synthetic event in setScreenPoint.
     */
    public GestureTracker(Context context) {
        try {
            if (FlagStore.instance.values.get(Flags.useEncoderInit).booleanValue()) {
                SignalEncoder.init();
            } else {
                SignalBootstrap.start(config);
            }
            this.displayMetrics = context.getResources().getDisplayMetrics();
        } catch (Throwable th) {
            // initialisation failures are ignored
        }
    }

    public abstract long hashStack(StackTraceElement[] stackTraceElementArr) throws SignalException;

    /**
     * Clears the counters and recycles the kept events. It leaves totalDistance, the last raw
     * position and the down coordinates untouched. When recentEvents is empty, only currentEvent
     * needs recycling.
     */
    public final void reset() {
        this.stackSignature = 0L;
        this.downCount = 0L;
        this.moveCount = 0L;
        this.upCount = 0L;
        this.cancelCount = 0L;
        this.totalPrimary = 0L;
        this.totalSecondary = 0L;
        if (this.recentEvents.size() > 0) {
            for (MotionEvent event : this.recentEvents) {
                event.recycle();
            }
            this.recentEvents.clear();
        } else {
            MotionEvent event = this.currentEvent;
            if (event != null) {
                event.recycle();
            }
        }
        this.currentEvent = null;
    }

    @Override
    public final synchronized void trackEvent(MotionEvent motionEvent) {
        if (this.pendingReset) {
            reset();
            this.pendingReset = false;
        }
        // The cases follow Android's action codes: 0 is down, 1 is up, 2 is move and 3 is cancel;
        // pointer actions match no case. Down restarts the path. Each move or up adds the
        // straight-line step from the last raw point, so moving from (0,0) to (3,4) adds 5.
        switch (motionEvent.getAction()) {
            case 0:
                this.lastRawX = motionEvent.getRawX();
                this.lastRawY = motionEvent.getRawY();
                this.totalDistance = 0.0d;
                break;
            case 2:
            case 1:
                double rawX = motionEvent.getRawX();
                double rawY = motionEvent.getRawY();
                double dx = rawX - this.lastRawX;
                double dy = rawY - this.lastRawY;
                this.totalDistance = Math.sqrt((dy * dy) + (dx * dx)) + this.totalDistance;
                this.lastRawX = rawX;
                this.lastRawY = rawY;
                break;
        }
        switch (motionEvent.getAction()) {
            case 0:
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.downRawX = motionEvent.getRawX();
                this.downRawY = motionEvent.getRawY();
                this.downCount++;
                break;
            case 1:
                // The event is copied with obtain so that it outlives the framework's own
                // instance. Only six copies are kept, and the oldest is recycled when a seventh
                // arrives.
                this.currentEvent = MotionEvent.obtain(motionEvent);
                this.recentEvents.add(this.currentEvent);
                if (this.recentEvents.size() > 6) {
                    this.recentEvents.remove().recycle();
                }
                this.upCount++;
                try {
                    // Hashes the stack that led to this dispatch. If hashing fails, the previous
                    // signature stays.
                    this.stackSignature = hashStack(new Throwable().getStackTrace());
                    break;
                } catch (SignalException e) {
                    break;
                }
            case 2:
                // Counts batched historical samples plus the current one; an event with 4
                // historical samples adds 5.
                this.moveCount = motionEvent.getHistorySize() + 1 + this.moveCount;
                try {
                    MotionSample sample = extractSample(motionEvent);
                    if (sample.primaryFirst != null && sample.primarySecond != null) {
                        this.totalPrimary = sample.primaryFirst.longValue() + sample.primarySecond.longValue() + this.totalPrimary;
                    }
                    if (this.displayMetrics != null && sample.secondaryFirst != null && sample.secondarySecond != null) {
                        this.totalSecondary = sample.secondaryFirst.longValue() + sample.secondarySecond.longValue() + this.totalSecondary;
                    }
                    break;
                } catch (SignalException e2) {
                    break;
                }
            case 3:
                this.cancelCount++;
                break;
        }
        this.eventPending = true;
    }

    /**
     * Event codes for latency logging: collection logs 1002, 1008 or 1000 for modes 3, 2 and
     * others, with failures one higher. Encoding logs 1006, 1010 or 1004, with failures one
     * higher. If collection throws, including when this object is not a SignalCollector, builder
     * stays null and the result is "5". An encoding failure returns "7".
     */
    public final String buildSignal(Context context, String key, int mode, View view, Activity activity, byte[] payload) {
        long startTime = System.currentTimeMillis();
        boolean logLatency = FlagStore.instance.values.get(Flags.logLatency).booleanValue();
        MessageBuilder builder = null;
        LatencyLogger logger;
        String tag;
        if (logLatency) {
            if (config != null) {
                logger = config.logger;
            } else {
                logger = null;
            }
            if (FlagStore.instance.values.get(Flags.useEncoderInit).booleanValue()) {
                tag = "";
            } else {
                tag = "";
            }
        } else {
            tag = null;
            logger = null;
        }
        try {
            SignalCollector collector = (SignalCollector) this;
            SignalMessageBuilder messageBuilder = SignalMessage.newBuilder();
            int eventCode;
            // Only mode 3 schedules a reset of the touch counters on the next trackEvent.
            if (mode == 3) {
                if (!TextUtils.isEmpty(collector.identifier)) {
                    messageBuilder.setIdentifier(collector.identifier);
                }
                collector.addViewSignals(SignalCollector.createContext(context, collector.options), messageBuilder, view, activity, true);
                this.pendingReset = true;
                eventCode = 1002;
            } else if (mode == 2) {
                messageBuilder.setIdentifier(collector.identifier);
                collector.addViewSignals(SignalCollector.createContext(context, collector.options), messageBuilder, view, activity, false);
                eventCode = 1008;
            } else {
                if (!TextUtils.isEmpty(collector.identifier)) {
                    messageBuilder.setIdentifier(collector.identifier);
                }
                SignalContext signalContext = SignalCollector.createContext(context, collector.options);
                // Collector tasks run only when the created context has an executor; otherwise the
                // message is left as the builder started it.
                if (signalContext.executor != null) {
                    SignalCollector.awaitAll(collector.startTasks(signalContext, context, messageBuilder, null));
                }
                eventCode = 1000;
            }
            builder = messageBuilder;
            if (logLatency && logger != null) {
                logger.log(eventCode, -1, System.currentTimeMillis() - startTime, tag, null);
            }
        } catch (Exception e) {
            if (logLatency && logger != null) {
                int eventCode;
                if (mode == 3) {
                    eventCode = 1003;
                } else if (mode == 2) {
                    eventCode = 1009;
                } else {
                    eventCode = 1001;
                }
                logger.log(eventCode, -1, System.currentTimeMillis() - startTime, tag, e);
            }
        }
        long encodeStart = System.currentTimeMillis();
        String result;
        try {
            // An empty built message is not encoded and yields "5".
            if (builder != null && ((SignalMessage) builder.build()).getSize() != 0) {
                result = SignalEncoder.encode((SignalMessage) builder.build(), key);
                if (logLatency && logger != null) {
                    logger.log(mode == 3 ? 1006 : mode == 2 ? 1010 : 1004, -1, System.currentTimeMillis() - encodeStart, tag,
                            null);
                }
            } else {
                result = Integer.toString(5);
            }
        } catch (Exception e) {
            result = Integer.toString(7);
            if (logLatency && logger != null) {
                logger.log(mode == 3 ? 1007 : mode == 2 ? 1011 : 1005, -1, System.currentTimeMillis() - encodeStart, tag, e);
            }
        }
        return result;
    }

    @Override
    public final String fetchSignalForString(Context context, String key, View view) {
        return buildSignal(context, key, 3, view, null, null);
    }

    @Override
    public final synchronized void setScreenPoint(int x, int y, int eventTime) {
        // With the flag set, all touch state is cleared; otherwise only the previous event is
        // recycled.
        if (this.currentEvent != null) {
            if (FlagStore.instance.values.get(Flags.resetOnScreenPoint).booleanValue()) {
                reset();
            } else {
                this.currentEvent.recycle();
            }
        }
        if (this.displayMetrics != null) {
            // Builds a synthetic up event (action 1) with dp coordinates scaled to pixels;
            // (100,200) at density 2 becomes (200,400).
            float density = this.displayMetrics.density;
            this.currentEvent = MotionEvent.obtain(0L, eventTime, 1, x * density, y * density, 0.0f, 0.0f, 0, 0.0f, 0.0f, 0, 0);
        } else {
            this.currentEvent = null;
        }
        this.eventPending = false;
    }

    @Override
    public final String fetchSignal(Context context) {
        // reading the table initialises CharTable
        char[] table = CharTable.chars;
        // Refuses the main thread, then runs the task path as mode 1 with no key or view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("The caller must not be called from the UI thread.");
        }
        return buildSignal(context, null, 1, null, null, null);
    }

    @Override
    public final String fetchSignalWithActivity(Context context, String key, View view, Activity activity) {
        return buildSignal(context, key, 3, view, activity, null);
    }

    @Override
    public final String fetchViewSignal(Context context, View view, Activity activity) {
        return buildSignal(context, null, 2, view, activity, null);
    }

    public abstract MotionSample extractSample(MotionEvent motionEvent) throws SignalException;
}
