/*
 * Takes touch events and a close call, and reports two JSON views.
 */
package ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface TouchReporter {
    void onClose();

    void onTouchEvent(MotionEvent motionEvent);

    JSONObject toJson();

    JSONObject toJsonState();
}
