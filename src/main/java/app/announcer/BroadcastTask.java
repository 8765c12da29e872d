/*
 * Timer task that, when its timer fires, sends its stored intent as a broadcast through
 * MyNotificationListener's static appContext, which must be set by then.
 */
package app.announcer;

import android.content.Intent;

import com.briritec.callernametextannouncer.MyNotificationListener;

import java.util.TimerTask;

public class BroadcastTask extends TimerTask {
    public final Intent intent;

    public BroadcastTask(MyNotificationListener listener, Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        MyNotificationListener.appContext.sendBroadcast(intent);
    }
}
