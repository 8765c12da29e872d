/*
 * Robolectric tests that feed message notifications to MyNotificationListener and follow the job
 * it schedules. Jobs.await gives the scheduled JobInfo, and Jobs.announce runs it to get the
 * spoken texts. The tests check which sender reaches the job extras, that two quick messages
 * collapse into one job, and that the SMS switch silences the result.
 */
package com.briritec.callernametextannouncer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SmsAnnouncementTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MyNotificationListener listener;

    @Before
    public void setUp() {
        listener = Robolectric.buildService(MyNotificationListener.class).create().get();
    }

    private void message(String sender) {
        Notification message = new Notification.Builder(app, "messages")
                .setCategory(Notification.CATEGORY_MESSAGE).setContentTitle(sender).build();
        // The sender goes in as the notification title, and the job's "extra_number" comes back as
        // that title.
        listener.onNotificationPosted(new StatusBarNotification("com.android.messaging", null, 2, null, 0, 0,
                message, Process.myUserHandle(), null, 0));
    }

    @Test
    public void messageFromBobIsSpoken() throws Exception {
        message("Bob");
        JobInfo job = Jobs.await(app);
        assertEquals("Bob", job.getExtras().getString("extra_number"));
        assertEquals(List.of("Text received from Bob"), Jobs.announce(job));
    }

    @Test
    public void twoMessagesWithinASecondGiveOneJobForTheLaterSenderAndTheSwitchSilencesIt() throws Exception {
        // The switch is off before any message, so a job is still scheduled, but running it speaks
        // nothing.
        Prefs.putBoolean(app, "switch_sms", false);
        message("Bob");
        message("Carol");
        JobInfo job = Jobs.await(app);
        // Carol's later message replaced Bob's pending task, so only the second sender reaches the
        // job.
        assertEquals("Carol", job.getExtras().getString("extra_number"));
        // Bob's task, had it not been replaced, would have run first on the same Timer thread.
        assertEquals(1, ShadowLog.getLogsForTag("MySMSReceiver").stream()
                .filter(log -> log.msg.startsWith("Corwen Job is Scheduled")).count());
        assertEquals(List.of(), Jobs.announce(job));
    }
}
