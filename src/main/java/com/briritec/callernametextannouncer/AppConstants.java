package com.briritec.callernametextannouncer;

import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.app.NotificationManagerCompat;

import java.io.ObjectInputStream;
import java.util.Locale;

/**
 * Checks and lookups that several parts of the app share.
 */
public final class AppConstants {

    /** True when this app is among the notification listeners that the user has enabled. */
    public static boolean isNotificationAccessEnabled(Context context) {
        // Compares package names, so any enabled listener of this package counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * The announcement language that LanguageActivity saved in the private file "locale", or
     * United States English when none was chosen or the file cannot be read.
     */
    public static Locale getLocale(Context context) {
        // The file holds a serialized Locale; a missing file makes openFileInput throw, which the
        // catch turns into the default.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput("locale"))) {
            return (Locale) in.readObject();
        } catch (Exception e) {
            // Every failure gives Locale.US, a wrong class in the file included.
            return Locale.US;
        }
    }

    /** True while a job with this id is scheduled and has not finished. */
    public static boolean isJobActive(Context context, int jobId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return jobScheduler.getPendingJob(jobId) != null;
    }

    /** The first phone number of the contact with this id, or null when it has none. */
    public static String getPhoneNumber(Context context, String contactId) {
        // The id goes in as a selection argument, not spliced into the query text.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            // No sort order is passed, so with several numbers "first" is the provider's default
            // order.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
