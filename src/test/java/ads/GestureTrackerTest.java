/*
 * Checks that GestureTracker counts each action and sums the distance moved, with its stack hash
 * and move sample fixed. Also checks that SignalCollector.fetchViewSignal passes the given
 * activity to addViewSignals.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureTrackerTest {

    /** A tracker whose stack hash and move samples are fixed. */
    private static final class FixedTracker extends GestureTracker {
        FixedTracker() {
            super(null);
        }

        @Override
        public long hashStack(StackTraceElement[] stack) {
            return 42L;
        }

        @Override
        public MotionSample extractSample(MotionEvent motionEvent) {
            MotionSample sample = new MotionSample();
            sample.primaryFirst = 2L;
            sample.primarySecond = 3L;
            return sample;
        }
    }

    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(0L, 0L, action, x, y, 0);
    }

    @Test
    public void trackEventCountsActionsAndSumsDistance() {
        FixedTracker tracker = new FixedTracker();

        tracker.trackEvent(event(MotionEvent.ACTION_DOWN, 1f, 1f));
        tracker.trackEvent(event(MotionEvent.ACTION_MOVE, 4f, 5f));
        tracker.trackEvent(event(MotionEvent.ACTION_UP, 10f, 13f));
        // Down at (1,1), move to (4,5), then up at (10,13) gives steps of 5 and 10 and the
        // expected total of 15. The cancel at the same point adds nothing.
        tracker.trackEvent(event(MotionEvent.ACTION_CANCEL, 10f, 13f));

        assertEquals(1, tracker.downCount);
        assertEquals(1, tracker.moveCount);
        assertEquals(1, tracker.upCount);
        assertEquals(1, tracker.cancelCount);
        assertEquals(15.0, tracker.totalDistance, 1e-9);
        // The down event's x is kept as downRawX.
        assertEquals(1f, tracker.downRawX, 0f);
        // 5 is the fixed sample's 2 plus 3.
        assertEquals(5L, tracker.totalPrimary);
        assertEquals(0L, tracker.totalSecondary);
        // 42 is what the overridden hashStack returns, so this shows a stack was hashed during
        // tracking.
        assertEquals(42L, tracker.stackSignature);
        assertEquals(1, tracker.recentEvents.size());
    }

    @Test
    public void viewSignalCarriesTheCallersActivity() {
        Activity[] seen = new Activity[1];
        // The override only records the activity it receives.
        SignalCollector collector = new SignalCollector() {
            @Override
            public void addViewSignals(SignalContext context, SignalMessageBuilder builder, View view, Activity activity, boolean click) {
                seen[0] = activity;
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The activity serves both as context and as the activity argument; the assertion checks
        // that it arrives unchanged.
        collector.fetchViewSignal(activity, new View(activity), activity);
        assertSame(activity, seen[0]);
    }
}
