/*
 * Reacts to phone-state broadcasts. When a call starts ringing, it installs a callback on
 * MyNotificationListener.callState; when that callback later gets a caller name and number, it
 * shows the caller overlay one second later and schedules an announcer job. When the phone goes
 * idle, it cancels jobs and resets the listener's shared values. The callerName field carries the
 * name from the callback into the delayed runnable and the job extras. Jobs use id 1, and an
 * active one is cancelled before a new one is scheduled.
 */
package com.briritec.callernametextannouncer;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import app.announcer.AnnouncerSettings;
import app.announcer.CallerOverlay;

public class CallReceiver extends BroadcastReceiver {
    public String callerName;
    public AnnouncerSettings settings;
    public JobScheduler jobScheduler;
    public static final String logTag = CallReceiver.class.getName();
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(logTag, "call receiver...");
        AnnouncerApplication application = (AnnouncerApplication) context.getApplicationContext();
        // Refreshed on every broadcast; the delayed runnable below reads this field when it runs,
        // one second later, not a copy taken now.
        settings = application.getSettings();
        if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")){
            intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
        }else if(intent.getAction().equals("android.intent.action.PHONE_STATE")){
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String state = extras.getString(TelephonyManager.EXTRA_STATE);
                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

                    // Ringing only registers the callback; nothing is shown or announced until
                    // code holding MyNotificationListener.callState invokes onNameNumberAvailable.
                    MyNotificationListener.callState = new MyNotificationListener.CallerNameListener() {
                        @Override
                        public void onNameNumberAvailable(String callerName,String  number) {

                            Log.e(logTag, "one alex onNameNumberAvailable: caller name "+callerName +" "+number);
                            CallReceiver.this.callerName = callerName;
                            // look up the caller details after a short delay
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Both flags must be on for the overlay; the job below is
                                    // scheduled either way.
                                    if(settings.callAnnounceEnabled){
                                        if(settings.callerIdIncoming) {
                                            Log.e(logTag, "call receiver check alex onNameNumberAvailable: called ");
                                            // The overlay is a lazily created shared instance and
                                            // is given the application context, not the receiver's
                                            // short-lived one.
                                            if (CallerOverlay.instance == null)
                                                CallerOverlay.instance = new CallerOverlay();
                                            CallerOverlay.instance.processRequest(context.getApplicationContext(), number, CallReceiver.this.callerName);
                                            MyNotificationListener.resetValues();
                                        }
                                    }
                                }
                            }, 1000);
                            // Schedule Job here
                            scheduleAnnouncerJob(context, CallReceiver.this.callerName);
                        }
                    };
                    // The callback is already assigned above, so this early return for an empty or
                    // "Unknown" name only skips the log line.
                    if (TextUtils.isEmpty(MyNotificationListener.callerName) || "Unknown".equals(MyNotificationListener.callerName))
                        return;
                    Log.e("MNListener", "alex setNameNumberAvailableListener: available call\n callerNumber" + MyNotificationListener.spokenTitle + "\n callerName =" + MyNotificationListener.callerName);
                }
                else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    // On idle, any pending announcement job is cancelled and the listener's shared
                    // values are cleared.
                    cancelJob(context);
                    MyNotificationListener.resetValues();
                }
            }
        }else if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){

        }
    }

    /**
     * The caller name is what the job announces; it is stored under "extra_number".
     */
    private void scheduleAnnouncerJob(Context context, String callerName) {
        try{
            String actionName = "action.announce.CALL";
            PersistableBundle bundle = new PersistableBundle();
            bundle.putString("action.announce.call.or.sms", actionName);
            bundle.putString("extra_number", callerName);
            bundle.putBoolean("extra_type", true);
            // cancelJob cancels every job scheduled by this app, not only job 1.
            if(AppConstants.isJobActive(context,1)){
                Log.e(logTag, "Alex check Job is Active: ");
                cancelJob(context);
            }
            scheduleJob(context,bundle);

        }catch (Exception e){
            // Failures are only printed, so a failed schedule leaves no job and the broadcast
            // carries on.
            e.printStackTrace();
        }
    }

    /**
     * Builds job id 1 for AnnouncerService with the given extras. A minimum latency of 1 ms and an
     * override deadline of 1000 ms make it run within about a second, whatever the network
     * constraint. setPersisted(true) keeps it across reboots.
     */
    public final void scheduleJob(Context context, PersistableBundle bundle) {
        try {
            ComponentName componentName = new ComponentName(context, AnnouncerService.class.getName());
            jobScheduler = (JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder builder = new JobInfo.Builder(1,componentName);
            builder.setPersisted(true);
            builder.setExtras(bundle);
            builder.setRequiresCharging( false)
                    .setMinimumLatency(1)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setOverrideDeadline(1000);

            Log.e(logTag, "Alex Job is Scheduling: ");
            // Returns JobScheduler.RESULT_SUCCESS (1) or RESULT_FAILURE (0), which is only logged.
            int status = jobScheduler.schedule(builder.build());
            Log.e(logTag, "Alex Job is Scheduled: "+status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void cancelJob(Context context) {
        try{
            jobScheduler = (JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE);
            // cancelAll removes every job this app has scheduled; the log then prints true once
            // job 1 is no longer active.
            jobScheduler.cancelAll();
            Log.e(logTag, "Alex Job is Closed: status = "+!AppConstants.isJobActive(context,1));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
