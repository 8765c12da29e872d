/*
 * Timer task that resolves a caller's name and number into MyNotificationListener's static
 * callerName and spokenTitle, then reports both through callState when one is registered. A tel:
 * string is used as the number itself, with the name "Unknown"; any other string is queried as a
 * contacts URI.
 */
package app.announcer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.briritec.callernametextannouncer.MyNotificationListener;

import java.util.Objects;
import java.util.TimerTask;

import com.briritec.callernametextannouncer.AppConstants;
import androidx.core.content.ContextCompat;

public  class ContactLookupTask extends TimerTask {
    public final MyNotificationListener listener;
    public final String number;

    public ContactLookupTask(MyNotificationListener listener, String number) {
        this.listener = listener;
        this.number = number;
    }

    @Override
    public void run() {
        // Throws before the try block, because the listener is the context for both the permission
        // check and the query.
        Objects.requireNonNull(listener);
        try {
            if (number.startsWith("tel:")) {
                // Drops "tel:" and the URL-encoded plus, so "tel:%2B441234" becomes "441234".
                MyNotificationListener.spokenTitle = number.substring(4).replace("%2B", "");
                MyNotificationListener.callerName = "Unknown";
                // Without a registered callState, the values are stored but nobody is told.
                if (MyNotificationListener.callState == null)
                    return;
                MyNotificationListener.callState
                        .onNameNumberAvailable(MyNotificationListener.callerName, MyNotificationListener.spokenTitle);
            } else {
                // Without READ_CONTACTS permission, the task ends silently and leaves earlier
                // values in place.
                if (ContextCompat.checkSelfPermission(listener, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED)
                    return;
                Cursor cursor = listener.getContentResolver().query(Uri.parse(number), null, null, null, null);
                // No row means no contact for the URI; the cursor is closed before returning.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }

                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                MyNotificationListener.callerName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                cursor.close();

                // spokenTitle is replaced only when the contact has a phone number; otherwise it
                // keeps whatever value it already had.
                if (hasNumber.equals("1"))
                    MyNotificationListener.spokenTitle = AppConstants.getPhoneNumber(listener, contactId);

                if (MyNotificationListener.callState == null)
                    return;
                MyNotificationListener.callState
                        .onNameNumberAvailable(MyNotificationListener.callerName, MyNotificationListener.spokenTitle);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
