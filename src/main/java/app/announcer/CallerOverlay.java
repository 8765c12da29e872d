/*
 * Shows a draggable caller card as a system overlay window for one phone number. processRequest
 * stores the context and contact name, opens the shared CountryLookup database on first use, and
 * passes the number to lookupNumber. lookupNumber normalises the number, picks an area prefix by
 * its leading digits and resolves operator and state into numModel. showOverlay then replaces any
 * card already on screen, fills in name, number, last call time and two result rows, and adds the
 * view to the WindowManager. Touch and click handlers on that view move the card and remember its
 * height, open an SMS composer, or remove the card.
 */
package app.announcer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briritec.callernametextannouncer.MyNotificationListener;
import com.briritec.callernametextannouncer.R;

import java.util.HashMap;

import androidx.core.content.ContextCompat;

import app.country.CountryLookup;
import number.NumberInfo;
import prefs.Prefs;

public class CallerOverlay implements View.OnTouchListener, View.OnClickListener {

    /**
     * Set by processRequest; onTouch, showOverlay (for the saved position) and the SMS send all
     * read it, so processRequest must run before any of them.
     */
    public static Context appContext;
    /**
     * number holds the string exactly as passed to lookupNumber, before spaces and punctuation are
     * stripped, and is used for the card, the SMS address and the call log match; contactName is
     * set by processRequest.
     */
    public String number, contactName;
    /**
     * Static, so it is shared by all instances; the close button sets it back to null.
     */
    public static CallerOverlay instance = null;
    public WindowManager windowManager;
    /**
     * Root view of the card, non-null only while a card is attached; showOverlay and the close
     * handler both check it before removing the window.
     */
    public View mainLock;
    public RelativeLayout messageLayout;
    public EditText messageEditor;
    public LinearLayout messageContentLayout;
    public ImageView sendButton;
    public RadioGroup msgRadioGroup;
    /**
     * Layout of the attached card; onTouch changes x and y in place and pushes them back with
     * updateViewLayout.
     */
    public WindowManager.LayoutParams params;
    public NumberInfo numModel;
    public TextView closeButton;
    public TextView numberText;
    public TextView nameText;
    public TextView callTimeLabel;
    public LinearLayout displayResultLayout;

    /**
     * Window position captured at ACTION_DOWN, the base that each ACTION_MOVE adds the finger's
     * travel to.
     */
    public int curX = 0;
    public int curY = 0;

    /**
     * Static, so the database is opened once by the first processRequest and reused by every later
     * lookup.
     */
    public static CountryLookup countryLookup;

    /**
     * The chained assignment starts both raw touch coordinates at 0.0f; ACTION_DOWN overwrites
     * them before any move reads them.
     */
    public Float oldXValue, oldYValue = oldXValue = 0.0f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags the card by the finger's raw screen travel: a down at raw y 500 while params.y is
        // 100, then a move to raw y 620, gives params.y = 100 + 120 = 220.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                curX = params.x;
                curY = params.y;

                oldXValue = event.getRawX();
                oldYValue = event.getRawY();
            }
            break;
            case MotionEvent.ACTION_UP: {
                // Only y is saved, because showOverlay always restarts x at 0 and reads y back
                // from this key, so the card reappears at the last dragged height.
                Prefs.putInt(appContext, "key_caller_pos", params.y);
            }
            break;
            case MotionEvent.ACTION_MOVE: {

                params.x = curX + (int) (event.getRawX() - oldXValue);
                params.y = curY + (int) (event.getRawY() - oldYValue);
                // The new position takes effect only once the changed params are passed back to
                // the window manager.
                windowManager.updateViewLayout(mainLock, params);
            }
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }

    /**
     * Builds and attaches the card. number and contactName must already be set, because they are
     * read from the fields; operator and state come from the numModel argument.
     */
    public final void showOverlay(Context c, NumberInfo numModel) {
        if (numModel != null) {
            Log.e("hello dev", "onLock: " + numModel);
        }

        // Any card still attached is removed first, so repeated calls replace the card instead of
        // stacking windows; a failed removal is only printed.
        try {
            if (mainLock != null) {
                windowManager.removeView(mainLock);
                this.mainLock = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);

        // Full width, as tall as its content, and drawn as an application overlay above other
        // apps, which needs the draw-over-other-apps permission; not focusable, so key input keeps
        // going to the app below.
        this.params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        // Height defaults to 100 pixels until the card has been dragged and released once.
        params.y = Prefs.getInt(appContext, "key_caller_pos", 100);

        mainLock = View.inflate(c, R.layout.activity_alert_dialog, null);
        Log.e("hello dev", "pls check dev displayResult: numModel = " + numModel);
        closeButton = mainLock.findViewById(R.id.close);
        messageLayout = mainLock.findViewById(R.id.messageLayout);
        messageEditor = mainLock.findViewById(R.id.editMessageEditor);
        messageContentLayout = mainLock.findViewById(R.id.messageContentLayout);
        msgRadioGroup = mainLock.findViewById(R.id.msgRadioGroup);
        sendButton = mainLock.findViewById(R.id.sendMessageBtn);

        nameText = mainLock.findViewById(R.id.nameText);

        numberText = mainLock.findViewById(R.id.numberText);

        callTimeLabel = mainLock.findViewById(R.id.callTimeLabel);

        displayResultLayout = mainLock.findViewById(R.id.displayLayout);

        sendButton.setOnClickListener(this);

        displayResultLayout.removeAllViews();

        nameText.setText(contactName);
        numberText.setText(number);

        // The call log stores the date as milliseconds since the epoch in text form, so it is
        // parsed with Long.valueOf and shown relative to now at minute resolution, such as "Last
        // Call 5 minutes ago". With no match or no permission, the label keeps its layout text.
        String callDate = getLastCallDetails(c);
        if (callDate != null) {
            callTimeLabel.setText("Last Call " + DateUtils.getRelativeTimeSpanString(Long.valueOf(callDate),
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());
        }

        if (numModel != null) {
            Log.e("hello dev", "pls check dev displayResult: numModel Inside " + numModel);
            // The loop runs i = 0 and then i = 1, adding an operator row and then a state row. The
            // operator row is skipped when operator is null, while the state row is added even
            // when state is null.
            for (int i = 0; i <= 1; i++) {
                switch (i) {
                    case 0: {
                        LinearLayout headLayout = (LinearLayout) View.inflate(c, R.layout.head_results, null);
                        ImageView imageView = headLayout.findViewById(R.id.imageView);
                        TextView textView = headLayout.findViewById(R.id.textView);
                        String operator = numModel.operator;
                        if (operator != null) {
                            textView.setText(operator);
                            imageView.setImageResource(R.drawable.sim);
                            displayResultLayout.addView(headLayout);
                            Log.e("hello dev", "postion dev " + i);
                        }
                    }
                    break;
                    case 1: {
                        LinearLayout headLayout = (LinearLayout) View.inflate(c, R.layout.head_results, null);
                        ImageView imageView = headLayout.findViewById(R.id.imageView);
                        TextView textView = headLayout.findViewById(R.id.textView);
                        textView.setText(numModel.state);
                        imageView.setImageResource(R.drawable.location);
                        displayResultLayout.addView(headLayout);
                        Log.e("hello dev", "postion dev " + i);
                    }
                    break;
                }
            }

        } else {
            // With no lookup result, both rows are still shown, with fixed "not found" texts.
            Log.e("hello dev", "pls check dev displayResult: numModel Else Side " + numModel);
            for (int i = 0; i <= 1; i++) {
                switch (i) {
                    case 0: {
                        LinearLayout headLayout = (LinearLayout) View.inflate(c, R.layout.head_results, null);
                        ImageView imageView = headLayout.findViewById(R.id.imageView);
                        TextView textView = headLayout.findViewById(R.id.textView);
                        imageView.setImageResource(R.drawable.sim);
                        textView.setText("Operator not found");
                        displayResultLayout.addView(headLayout);
                        Log.e("hello dev", "postion dev " + i);
                    }
                    break;
                    case 1: {
                        LinearLayout headLayout = (LinearLayout) View.inflate(c, R.layout.head_results, null);
                        ImageView imageView = headLayout.findViewById(R.id.imageView);
                        TextView textView = headLayout.findViewById(R.id.textView);
                        textView.setText("State not found");
                        imageView.setImageResource(R.drawable.location);
                        displayResultLayout.addView(headLayout);
                        Log.e("hello dev", "postion dev " + i);
                    }
                    break;
                }
            }
        }


        closeButton.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        // RadioGroupListener and InputEnableWatcher each receive this card instance.
        msgRadioGroup.setOnCheckedChangeListener(new RadioGroupListener(this));
        messageEditor.addTextChangedListener(new InputEnableWatcher(this));

        mainLock.setOnTouchListener(this);
        // These flags replace the ones given to the constructor: the card stays not focusable and
        // is also allowed to show over the lock screen.
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.addView(mainLock, params);
    }

    @Override
    public void onClick(View view) {

        // Dispatches by view id among the three views given this listener: the close button, the
        // message header and the send button.
        switch (view.getId()) {
            // Closing removes the window, resets MyNotificationListener's values and clears both
            // references; a second close finds mainLock null and only logs.
            case R.id.close:
                try {
                    View ml = mainLock;
                    if (ml != null) {
                        windowManager.removeView(ml);
                        MyNotificationListener.resetValues();
                        instance = null;
                        mainLock = null;
                    } else {
                        Log.e("hello dev", "mainUnLock: is already closed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.messageLayout:
                // Tapping the message header shows or hides the message area.
                if (messageContentLayout.getVisibility() == View.VISIBLE) {
                    messageContentLayout.setVisibility(View.GONE);
                } else {
                    messageContentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sendMessageBtn:
                String message = messageEditor.getText().toString();
                // An empty message does nothing. Otherwise the text goes to the SMS app's composer
                // through an smsto: URI with the sms_body extra, instead of being sent directly.
                if (!TextUtils.isEmpty(message)) {
                    try {
                        Uri messageUri = Uri.parse("smsto:" + number);
                        Intent i = new Intent(Intent.ACTION_SENDTO, messageUri);
                        // NEW_TASK is required because the activity is started from appContext,
                        // which need not be an activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("sms_body", message);
                        appContext.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }


    }

    /**
     * Returns the date column, as milliseconds in text form, of the newest call-log entry matching
     * this.number, or null without READ_CALL_LOG permission, with no match, or on any query error.
     * The lint suppression covers getColumnIndex possibly returning -1.
     */
    @SuppressLint("Range")
    private String getLastCallDetails(Context c) {
        if (ContextCompat.checkSelfPermission(c, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        String lastCallTime = null;
        // Sorted newest first, so the first match, counted by i, is the most recent call. The loop
        // still reads through every row, and the cursor is closed however the search ends.
        try (Cursor managedCursor = c.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                null, null, null, CallLog.Calls.DATE + " DESC")) {
            // Column indexes are looked up once, before the loop, and reused for every row.
            int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
            int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
            int date = managedCursor.getColumnIndex(CallLog.Calls.DATE);
            int i = 0;
            while (managedCursor.moveToNext()) {
                String phNumber = managedCursor.getString(number);
                Log.e("in " + phNumber, "" + this.number);
                // Compares with this.number as received, before lookupNumber strips spaces and
                // punctuation, so the two strings must be identical apart from letter case.
                if (phNumber.equalsIgnoreCase(this.number) && i == 0) {
                    i++;
                    lastCallTime = managedCursor.getString(date);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("TAG", "getLastCallDetails: Exception" + ex);
        }
        Log.e("TAG", "getLastCallDetails: callDate " + lastCallTime);
        return lastCallTime;
    }

    /**
     * The card's entry: sets appContext, opens the number database once, and shows the card for
     * this number and name.
     */
    public void processRequest(Context context, String number, String name) {
        appContext = context;
        if (countryLookup == null) {
            countryLookup = new CountryLookup(context).createDatabase().open();
        }
        contactName = name;
        lookupNumber(number, context);
    }

    // Picks the area prefix from the dialled number by its country code and resolves operator/state for it
    public final void lookupNumber(String myNum, Context c) {
        Log.e("hello dev", "getNumberFromLocalDb: method came$myNum");
        // number keeps the raw input for the card and the SMS; only the local myNum is normalised
        // below.
        number = myNum;
        // Reset so that a failed lookup leaves null rather than the previous caller's result.
        numModel = null;
        try {
            if (myNum != null) {
                // Strips spaces, parentheses and hyphens, so "+91 (98765) 43210" becomes
                // "+919876543210".
                myNum = myNum.replace(" ", "").trim().
                        replace("(", "").trim().
                        replace(")", "").
                        replace("-", "");
            }
            if (myNum != null) {
                String num;
                // Without a leading plus, the first matching prefix wins, in the order 91, 1, 001,
                // 0, and otherwise the whole number is used. Each prefix branch takes a
                // fixed-length slice after the prefix and looks it up under "India".
                if (!myNum.contains("+")) {
                    try {
                        // The first two characters must be exactly "91"; for example
                        // "919876543210" yields "9876", the four digits after it.
                        if (myNum.substring(0, 2).contains("91")) {
                            num = myNum.substring(2, 6);
                            try {
                                numModel = countryLookup.getCountryDetails(num,
                                        "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground: else getCountryDetails error " + e);
                            }
                            Log.e("hello dev", "doInBackground: else fall into 91 \n" + num);
                        } else if (myNum.substring(0, 1).contains("1")) {
                            // A leading 1 takes the next three digits, so "15551234567" yields
                            // "555".
                            num = myNum.substring(1, 4);
                            try {
                                numModel = countryLookup.getCountryDetails(num,
                                        "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground: else getCountryDetails error " + num);
                            }
                            Log.e("hello dev", "doInBackground: else fall into 1 \n " + num);
                        } else if (myNum.substring(0, 3).contains("001")) {
                            num = myNum.substring(3, 6);
                            try {
                                numModel = countryLookup.getCountryDetails(num,
                                        "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground: else getCountryDetails error$e");
                            }
                            Log.e("hello dev", "doInBackground: else fall into 001 \n" + num);
                        } else if (myNum.substring(0, 1).contains("0")) {
                            // For example "09876543210" misses 91, 1 and 001, and the 0 branch
                            // takes "9876".
                            num = myNum.substring(1, 5);
                            try {
                                numModel = countryLookup.getCountryDetails(num, "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground: else getCountryDetails error$e");
                            }
                            Log.e("hello dev", "doInBackground: else fall into 0 \n$num");
                        } else {
                            try {
                                // With no known prefix, the whole cleaned number is the lookup
                                // key.
                                numModel = countryLookup.getCountryDetails(myNum, "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground:else getCountryDetails error$e");
                            }
                            Log.e("hello dev", "doInBackground:else fall into other category \n$num");
                        }
                    } catch (Exception e) {
                        // A number too short for one of the slices throws
                        // StringIndexOutOfBoundsException. It is only printed, numModel stays
                        // null, and the card is still shown.
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The plus is dropped and the same 91, 1 and 001 prefixes are tried, so
                        // "+919876543210" becomes "919876543210" and yields "9876".
                        myNum = myNum.substring(1, myNum.length());
                        if (myNum.substring(0, 2).contains("91")) {
                            num = myNum.substring(2, 6);
                            try {
                                numModel = countryLookup.getCountryDetails(num,
                                        "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground: getCountryDetails error" + e);
                            }
                            Log.e("hello dev", "doInBackground: fall into 91 \n" + num);
                        } else if (myNum.substring(0, 1).contains("1")) {
                            num = myNum.substring(1, 4);
                            try {
                                numModel = countryLookup.getCountryDetails(num,
                                        "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground: getCountryDetails error" + e);
                            }
                            Log.e("hello dev", "doInBackground: fall into 1 \n" + num);
                        } else if (myNum.substring(0, 3).contains("001")) {
                            num = myNum.substring(3, 6);
                            try {
                                numModel = countryLookup.getCountryDetails(num,
                                        "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground: getCountryDetails error " + e);
                            }
                            Log.e("hello dev", "doInBackground: fall into 001 \n" + num);
                        } else if (!myNum.substring(0, 1).contains("0")) {
                            try {
                                HashMap<String, String> info = countryLookup.getIsdSeries(myNum);
                                // A null map means no series matched, and numModel then stays
                                // null.
                                if (info != null) {
                                    String code = info.get("countrycode").toString();
                                    if (myNum.startsWith(code)) {
                                        myNum = myNum.substring(code.length(), myNum.length());
                                        Log.e("hello dev", "doInBackground: dbNumber countrycode \n" + myNum);
                                    }
                                    try {
                                        numModel = countryLookup.getCountryDetails(myNum,
                                                info.get("country").toString().replace(" ", ""));
                                    } catch (Exception e) {
                                        Log.e("hello dev", "doInBackground: getCountryDetails error " + e);
                                    }
                                }
                                Log.e("hello dev", "doInBackground: fall into other category \n " + myNum);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A 0 after the plus takes the four digits after it, as in the
                            // unsigned case.
                            num = myNum.substring(1, 5);
                            try {
                                numModel = countryLookup.getCountryDetails(num,
                                        "India");
                            } catch (Exception e) {
                                Log.e("hello dev", "doInBackground: getCountryDetails error " + e);
                            }
                            Log.e("hello dev", "doInBackground: fall into 0 \n" + num);
                        }
                    } catch (Exception e) {
                        // If a prefix substring fails, getIsdSeries is only called for logging,
                        // and numModel stays null.
                        try {
                            countryLookup.getIsdSeries(myNum);
                            Log.e("hello dev", "getContactList: fall into other category \n" + myNum);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // The card is shown even when no lookup matched; numModel is then null.
                showOverlay(c, numModel);
            } else {
                // A null number shows no card at all, unlike a failed lookup, which still shows
                // one.
                Log.e("hello dev", "Dev getNumberFromLocalDb: number is null");
            }
        } catch (Exception e) {
            // Any other failure, including one thrown by showOverlay, is only printed.
            e.printStackTrace();
        }
    }

}
