/*
 * Turns an SMS announcement broadcast into a job for AnnouncerService. Each matching broadcast
 * cancels the task still waiting on the shared timer and starts a fresh one-second wait, so a
 * quick burst yields one job, built from the last broadcast. When the wait ends, speakCaller packs
 * the broadcast's title extra into a persistable bundle, cancels any active job with id 1 and
 * schedules a new job under that id.
 */
package com.briritec.callernametextannouncer.receivers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;
import android.util.Log;

import com.briritec.callernametextannouncer.AnnouncerApplication;
import com.briritec.callernametextannouncer.AnnouncerService;

import java.util.Timer;
import java.util.TimerTask;

import com.briritec.callernametextannouncer.AppConstants;

public class MySMSReceiver extends BroadcastReceiver {
    /**
     * Static so the waiting task can be found and cancelled by whichever receiver instance handles
     * the next broadcast.
     */
    public static volatile TimerTask pendingTask;
    public static volatile Timer taskTimer = new Timer();
    public JobScheduler jobScheduler;

    public final void scheduleJob(Context context, PersistableBundle bundle) {
        try {
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Job id 1 is the same id that speakCaller checks with isJobActive before scheduling
            // again.
            JobInfo.Builder builder = new JobInfo.Builder(1,
                    new ComponentName(context, AnnouncerService.class.getName()));
            builder.setPersisted(true);
            builder.setExtras(bundle);
            // The override deadline lets the job run after at most 1000 ms even if the network
            // requirement is not met.
            builder.setRequiresCharging(false).setMinimumLatency(1).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setOverrideDeadline(1000l);
            Log.e("MySMSReceiver", "Corwen Job is Scheduling: ");
            int status = jobScheduler.schedule(builder.build());
            Log.e("MySMSReceiver", "Corwen Job is Scheduled: " + status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cancelJobs(Context context) {
        try {
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // cancelAll removes every job this app has scheduled, not only the one with id 1.
            jobScheduler.cancelAll();
            boolean status = AppConstants.isJobActive(context, 1);
            Log.e("MySMSReceiver", "Corwen Job is Closed: status = " + !status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AnnouncerApplication app = (AnnouncerApplication) context.getApplicationContext();
        app.getSettings();
        String action = intent.getAction();
        if (action.equalsIgnoreCase("action.announce.SMS")) {
            if (pendingTask != null) {
                pendingTask.cancel();
            }
            pendingTask = new TimerTask() {
                @Override
                public void run() {
                    // The title extra is what travels on as extra_number in the job bundle.
                    speakCaller(context, intent.getExtras().getString("title"));
                }
            };
            // Runs on the timer's single background thread one second later, unless a newer
            // broadcast cancels it first.
            taskTimer.schedule(pendingTask, 1000);
        }
    }

    private void speakCaller(Context context, String phoneNumber) {
        try {
            Log.e("MySMSReceiver", "corwen speakCaller: " + phoneNumber);
            PersistableBundle persBundle = new PersistableBundle();
            persBundle.putString("action.announce.call.or.sms", "action.announce.SMS");
            persBundle.putString("extra_number", phoneNumber);
            persBundle.putBoolean("extra_type", true);
            if (AppConstants.isJobActive(context, 1)) {
                Log.e("MySMSReceiver", "Corwen check Job is Active: ");
                cancelJobs(context);
            }
            scheduleJob(context, persBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
