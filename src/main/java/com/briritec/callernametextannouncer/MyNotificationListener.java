package com.briritec.callernametextannouncer;

import android.app.Notification;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Timer;

import app.announcer.BroadcastTask;
import app.announcer.ContactLookupTask;

/**
 * Reads the dialer's incoming-call notification and the messaging apps' message notifications. A
 * call's person URI goes to ContactLookupTask, which names the caller to callState; a message's
 * title goes out as an "action.announce.SMS" broadcast, which MySMSReceiver announces.
 */
public class MyNotificationListener extends NotificationListenerService {

    /** Told the caller's name and number once ContactLookupTask has resolved them. */
    public interface CallerNameListener {
        void onNameNumberAvailable(String callerName, String number);
    }

    /** Set by CallReceiver on RINGING; the lookup waits this long so that it is set first. */
    public static final long LOOKUP_DELAY_MS = 1000;
    /**
     * One Timer thread runs the lookups and broadcasts one after another, off the main thread.
     */
    public static final Timer timer = new Timer();
    /**
     * Volatile because these fields are shared between the timer thread and other threads.
     */
    public static volatile CallerNameListener callState;
    public static volatile String callerName;
    public static volatile String spokenTitle;
    public static volatile Context appContext;

    /**
     * Clears the per-call name and title only; callState and appContext stay.
     */
    public static void resetValues() {
        callerName = null;
        spokenTitle = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context, so holding it statically does not keep this service alive.
        appContext = getApplicationContext();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        // category is null when the notification sets none; calling equals on the constant keeps
        // that from throwing.
        if (Notification.CATEGORY_CALL.equals(notification.category)) {
            String person = personUri(notification.extras);
            // A call notification without a person is ignored.
            if (person != null) {
                timer.schedule(new ContactLookupTask(this, person), LOOKUP_DELAY_MS);
            }
        } else if (Notification.CATEGORY_MESSAGE.equals(notification.category)) {
            CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            // A message notification without a title is dropped.
            if (title != null) {
                // The package makes the broadcast reach the manifest receiver on Android 8 and later.
                Intent intent = new Intent("action.announce.SMS").setPackage(getPackageName())
                        .putExtra("title", title.toString());
                // Delay 0 still runs on the timer thread, after any task already queued.
                timer.schedule(new BroadcastTask(this, intent), 0);
            }
        }
    }

    /** The first person of the notification: a tel: URI or a contact URI, or null. */
    private static String personUri(Bundle extras) {
        // Person list first; the older EXTRA_PEOPLE string array is the fallback. A person without
        // a URI gives null.
        ArrayList<Person> people = extras.getParcelableArrayList(Notification.EXTRA_PEOPLE_LIST);
        if (people != null && !people.isEmpty()) {
            return people.get(0).getUri();
        }
        String[] uris = extras.getStringArray(Notification.EXTRA_PEOPLE);
        return uris != null && uris.length > 0 ? uris[0] : null;
    }
}
