package com.briritec.callernametextannouncer;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;

import java.util.List;

import org.robolectric.Robolectric;

/** Job 1 as the app schedules it, and AnnouncerService started with it as JobScheduler would. */
final class Jobs {

    static JobInfo pending(Context context) {
        // The app schedules its announcement as job id 1.
        return context.getSystemService(JobScheduler.class).getPendingJob(1);
    }

    /** Waits (5 s at most) for the app's Timer threads to schedule job 1, running what they post. */
    static JobInfo await(Context context) throws InterruptedException {
        // 500 rounds of 10 ms make the 5 s limit. Each round idles the main looper so that work
        // posted by the timers runs.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JobInfo job = pending(context);
            if (job != null) {
                return job;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("job 1 was not scheduled");
    }

    /** The texts AnnouncerService speaks when run with this job. */
    static List<String> announce(JobInfo job) {
        AnnouncerService service = start(job.getExtras());
        // Runs the engine's init and speaking, posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(service.tts).getSpokenTextList();
    }

    /** AnnouncerService started with job 1 carrying these extras. */
    static AnnouncerService start(PersistableBundle extras) {
        AnnouncerService service = Robolectric.buildService(AnnouncerService.class).create().get();
        // Only the id, 1, and the extras are set; everything else is null or false.
        service.onStartJob(new JobParameters(null, null, 1, extras, null, null, 0,
                false, false, false, null, null, null));
        return service;
    }
}
