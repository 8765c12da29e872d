/*
 * Runs the home screen, which checks permissions before opening the caller, SMS and speech
 * settings screens or the blocked-numbers screen. Each button checks the three runtime
 * permissions, then notification listener access, then overlay permission for calls, and stops at
 * the first one missing. The request code chosen in onClick passes through showConsentDialog into
 * requestPermissions. It comes back in onRequestPermissionsResult, where it picks the screen to
 * open once everything is held. The two launchers re-check access when the user returns from
 * system settings. The language label is built from AppConstants.getLocale in onCreate and rebuilt
 * in onActivityResult.
 */
package com.briritec.callernametextannouncer;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.announcer.DialogDismissListener;
import app.announcer.DialogExitListener;
import app.announcer.HomeItemClickListener;
import app.announcer.MainActivity;
import app.announcer.RateAppListener;

import app.country.AppGridAdapter;

public class HomeActivity extends MainActivity implements View.OnClickListener {

    public static final String TAG = HomeActivity.class.getName();
    /**
     * Bound in onCreate; blockButton's visibility is set only while all required permissions are
     * held, otherwise it keeps the visibility it was inflated with.
     */
    public Button callAnnounceButton, smsAnnounceButton, speechSettingsButton, blockButton;
    public Dialog consentDialog;
    public TextView languageText;

    //This app required Three(3) permissions.
    public String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY};
    /**
     * appNames, appIcons and appPackages each hold nine entries, so one index lines up across
     * them; AppGridAdapter pairs the first two in onBackPressed.
     */
    public String[] appNames = {"Photo Deleted Recovery","Live mobile address tracker","Photo Video Maker with music","Easy sleep sounds"
            ,"Live mobile location tracker","LUDO in Mobile","Mobile Drums","Gps route address finder","Reduce Image Size"};
    public int[] appIcons = {R.drawable.caller,R.drawable.findcaller, R.drawable.indian, R.drawable.route,R.drawable.blurapp,
            R.drawable.calc,R.drawable.driving,R.drawable.snake,R.drawable.ringtone};
    public String[] appPackages = new String[]{"com.photo.video.recovery.music.recover","com.briritec.currentlocation", "com.briritec.photovideomaker",
            "com.briritec.soundsleeprelax", "com.briritec.livelocationtracker", "com.briritec.ludo","com.drummusic.mobiledrum",
            "com.briritec.Gpsrouteaddressfinder", "com.briritec.imageresizerphoto"};


    //Re-checks notification access when returning from the notification listener settings.
    public final ActivityResultLauncher<Intent> notificationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // Registered in a field initializer, which runs before onCreate, as
                // registerForActivityResult must be called before the activity is started.
                @Override
                public void onActivityResult(ActivityResult result) {

                    // The ActivityResult is not inspected; access is read back from the system, so
                    // returning without enabling the listener reopens the explanation dialog,
                    // whose Allow relaunches this same launcher.
                    if (!AppConstants.isNotificationAccessEnabled(HomeActivity.this)) {
                        showPermissionDialog("Permission Requested!", getString(R.string.notification_permission_desc), false);
                    }

                }
            });

    //Re-checks the draw over apps permission when returning from the overlay settings.
    public final ActivityResultLauncher<Intent> overlaySettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // Passing true makes Allow reopen the overlay screen through
                    // overlaySettingsLauncher, so the prompt repeats until overlay permission is
                    // given or the user taps No.
                    if (!Settings.canDrawOverlays(HomeActivity.this)) {
                        showPermissionDialog("Permission Requested!", getString(R.string.overlay_permission_desc), true);
                    }
                }
            });

    @Override
    public void onBackPressed() {
        Log.e(TAG, "Jordan : "+getPackageName());
        // Back does not call super, so the activity stays open; instead a dialog with a grid of
        // the appNames and appIcons entries is shown, and what happens next is up to the button
        // listeners.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cross_promo);
        GridView gridView = dialog.findViewById(R.id.grid);
        AppGridAdapter adapter = new AppGridAdapter(this, appNames, appIcons);
        gridView.setOnItemClickListener(new HomeItemClickListener(HomeActivity.this));
        gridView.setAdapter(adapter);
        Button exitBtn = dialog.findViewById(R.id.exitBtn);
        exitBtn.setOnClickListener(new DialogExitListener(HomeActivity.this, dialog));

        Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new DialogDismissListener(HomeActivity.this, dialog));


        Button rateme = dialog.findViewById(R.id.rateme);
        rateme.setOnClickListener(new RateAppListener(HomeActivity.this, dialog));
        dialog.show();


    }

    @Override
    public void onClick(View v) {
        // Each case checks its prerequisites in a fixed order and stops at the first one missing;
        // the request code given to showConsentDialog returns in onRequestPermissionsResult, where
        // the matching case resumes the same chain.
        switch (v.getId()) {
            case R.id.callanounceid:
                if (!hasPermissions(this, requiredPermissions)) {
                    // 123 routes the permission result to the CallerSettingsActivity case; calls
                    // are the one button here that also needs overlay permission before its screen
                    // opens.
                    showConsentDialog(123);
                } else if (!AppConstants.isNotificationAccessEnabled(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.notification_permission_desc), false);
                } else if (!Settings.canDrawOverlays(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.overlay_permission_desc), true);
                } else {
                    Intent intent = new Intent(this, CallerSettingsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.smsannounceid:
                if (!hasPermissions(this, requiredPermissions)) {
                    // 456 routes the permission result to the SmsSettingsActivity case.
                    showConsentDialog(456);
                } else if (!AppConstants.isNotificationAccessEnabled(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.notification_permission_desc), false);
                } else {
                    Intent intent = new Intent(this, SmsSettingsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.speechsettingsid:
                if (!hasPermissions(this, requiredPermissions)) {
                    // Code 789 makes onRequestPermissionsResult continue to SettingsActivity.
                    showConsentDialog(789);
                } else if (!AppConstants.isNotificationAccessEnabled(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.notification_permission_desc), false);
                } else {
                    Intent intent = new Intent(this, SettingsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.blockButton:
                if (!hasPermissions(this, requiredPermissions)) {
                    // 91011 makes the result handler open the blocked-numbers screen.
                    showConsentDialog(91011);
                } else {

                    // Any exception from getting or starting the blocked-numbers intent is caught
                    // and printed, leaving the user on this screen.
                    try {
                        TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                        Intent intent = telecomManager.createManageBlockedNumbersIntent();

                        startActivity(intent, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadNativeAd(R.id.adLayout, R.layout.ad_unified_small);

        callAnnounceButton = findViewById(R.id.callanounceid);
        smsAnnounceButton = findViewById(R.id.smsannounceid);
        speechSettingsButton = findViewById(R.id.speechsettingsid);
        languageText = findViewById(R.id.langtext);
        blockButton = findViewById(R.id.blockButton);
        callAnnounceButton.setOnClickListener(this);
        smsAnnounceButton.setOnClickListener(this);
        speechSettingsButton.setOnClickListener(this);

        blockButton.setOnClickListener(this);
        // Removes every '#' from the app name for the title, e.g. "A#B" becomes "AB"; a name
        // without '#' leaves the title as it is.
        if (getString(R.string.app_name).contains("#")) {
            setTitle(getString(R.string.app_name).replace("#", ""));
        }

        // A null intent from createManageBlockedNumbersIntent hides the block button; without the
        // permissions this check is skipped until onRequestPermissionsResult repeats it.
        if (hasPermissions(this, requiredPermissions)) {

            TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            Intent createManageBlockedNumbersIntent = telecomManager.createManageBlockedNumbersIntent();
            if (createManageBlockedNumbersIntent != null) {
                blockButton.setVisibility(View.VISIBLE);
            } else {
                blockButton.setVisibility(View.GONE);
            }
        }

        //Check for required permissions.
        if (!hasPermissions(this, requiredPermissions)) {
            // Request code 1 has no case of its own, so its result falls to default, which only
            // prompts for notification or overlay access and opens no screen.
            showConsentDialog(1);
        }

        Locale selectedLoc = AppConstants.getLocale(this);
        languageText.setVisibility(View.VISIBLE);
        // The label reads "Country - Language" when the locale has a country, else just the
        // language; a locale with language fr and country CA reads "Canada - French" under an
        // English default locale.
        if (selectedLoc.getDisplayCountry() != null && selectedLoc.getDisplayCountry().length() > 0) {
            languageText.setText(selectedLoc.getDisplayCountry() + " - " + selectedLoc.getDisplayLanguage());
        } else {
            languageText.setText(selectedLoc.getDisplayLanguage());
        }

        languageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, LanguageActivity.class);
                // Request code 153 is not checked in onActivityResult, which refreshes the label
                // for any returning activity.
                startActivityForResult(intent, 153);
            }
        });

    }

    @Override
    public void onPause() {
        // Clear the reference held by the application.
        ((AnnouncerApplication) getApplicationContext()).settings = null;
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every request code, granted or not, so the block button's visibility is
        // refreshed as soon as the permissions are held.
        if (hasPermissions(this, requiredPermissions)) {

            TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            Intent createManageBlockedNumbersIntent = telecomManager.createManageBlockedNumbersIntent();
            if (createManageBlockedNumbersIntent != null) {
                blockButton.setVisibility(View.VISIBLE);
            } else {
                blockButton.setVisibility(View.GONE);
            }
        }
        Intent intentActivity;
        // Case labels are matched by value, so default sitting before 123 still only handles codes
        // without a case, such as 1 from onCreate.
        switch (requestCode) {
            case 91011:
                // Opens the blocked-numbers screen without re-checking the permissions; failures
                // are caught and printed.
                try {
                    TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                    Intent intent = telecomManager.createManageBlockedNumbersIntent();

                    startActivity(intent, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                //on permission granted for the first time, check if notification listener permission and draw over
                //app permission have given else show permission dailog for them.
                if (!AppConstants.isNotificationAccessEnabled(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.notification_permission_desc), false);
                } else if (!Settings.canDrawOverlays(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.overlay_permission_desc), true);
                }
                break;
            case 123:
                // If the permissions are still missing after the consent dialog, the user is sent
                // to the app's system settings rather than asked again; otherwise the
                // notification, then overlay, checks run before the screen opens.
                if (!hasPermissions(this, requiredPermissions)) {
                    showSettingsDialog();
                } else if (!AppConstants.isNotificationAccessEnabled(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.notification_permission_desc), false);
                } else if (!Settings.canDrawOverlays(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.overlay_permission_desc), true);
                } else {
                    intentActivity = new Intent(this, CallerSettingsActivity.class);
                    startActivity(intentActivity);
                }
                break;
            case 456:
                // Same chain as 123, including the overlay check, ending at SmsSettingsActivity.
                if (!hasPermissions(this, requiredPermissions)) {
                    showSettingsDialog();
                } else if (!AppConstants.isNotificationAccessEnabled(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.notification_permission_desc), false);
                } else if (!Settings.canDrawOverlays(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.overlay_permission_desc), true);
                } else {
                    intentActivity = new Intent(this, SmsSettingsActivity.class);
                    startActivity(intentActivity);
                }
                break;
            case 789:
                // Same chain again, ending at SettingsActivity.
                if (!hasPermissions(this, requiredPermissions)) {
                    showSettingsDialog();
                } else if (!AppConstants.isNotificationAccessEnabled(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.notification_permission_desc), false);
                } else if (!Settings.canDrawOverlays(this)) {
                    showPermissionDialog("Permission Requested!", getResources().getString(R.string.overlay_permission_desc), true);
                } else {
                    intentActivity = new Intent(this, SettingsActivity.class);
                    startActivity(intentActivity);
                }
                break;
        }
    }


    /**
     * Returns false at the first permission not granted; a null or empty array yields true. With
     * READ_PHONE_STATE granted and READ_CONTACTS denied, it returns false on the second entry
     * without checking the third.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        // Passes the code and permission straight to the inherited checkPermission.
        checkPermission(requestCode, permission);
    }

    @Override
    public void onPermissionGranted(int requestCode, String permission) {


        // Finds the first of these three permissions, in this order, that is not granted and
        // passes it to checkPermission with code 100; the method's own arguments are not used.
        // With outgoing calls granted but contacts denied, permissionLoop ends at READ_CONTACTS;
        // with all three granted it returns without calling anything.
        String permissionLoop = Manifest.permission.PROCESS_OUTGOING_CALLS;
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.PROCESS_OUTGOING_CALLS)
                == PackageManager.PERMISSION_GRANTED) {
            permissionLoop = Manifest.permission.READ_CONTACTS;
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                permissionLoop = Manifest.permission.RECEIVE_SMS;
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.RECEIVE_SMS)
                        == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }

        checkPermission(100, permissionLoop);

    }

    public void openPlayStore(String appPackageName) {
        // The market: scheme is tried first; if no activity handles it, startActivity throws and
        // the catch retries with the web store page for the same package.
        try {
            String link = "market://details?id=" + appPackageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        } catch (Exception anfe) {
            String PLAY_STORE = "https://play.google.com/store/apps/details?id=";
            String link = PLAY_STORE + appPackageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        }
    }

    /*Show user consent for required permission.*/
    public void showConsentDialog(final int requestCode) {
        Log.e(TAG, "showDialog: Called");
        // A new dialog is built on every call and stored in consentDialog, which the button's
        // listener reads at click time.
        consentDialog = new Dialog(this, R.style.AppTheme_NoActionBar);
        consentDialog.setContentView(R.layout.dialog_consent);
        Button grantedButton = consentDialog.findViewById(R.id.accessBtn);
        grantedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consentDialog.dismiss();
                // requestCode is captured here and comes back unchanged in
                // onRequestPermissionsResult, which picks the follow-up action from it; the dialog
                // is dismissed before the system prompt appears.
                ActivityCompat.requestPermissions(HomeActivity.this, requiredPermissions, requestCode);
                Log.e("srrequestmypermission", "not granted");
            }
        });
        consentDialog.show();
    }


    /* Alert dialog to show permission denined message.*/
    public final void showPermissionDialog(String title, String message, final boolean overlay) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        // Not cancelable, so only No or Allow closes it; No just dismisses, leaving the missing
        // access to be asked for on the next button press.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setTitle(title);

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        alertDialogBuilder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                //Start notification listener or draw over permission activity.
                Intent intent;
                ActivityResultLauncher<Intent> launcher;
                // The overlay flag picks both the settings screen and the launcher, so the
                // callback that runs on return re-checks the same kind of access that was
                // requested.
                if (overlay) {
                    // The package: URI opens the overlay setting for this app directly instead of
                    // the full list.
                    intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    launcher = overlaySettingsLauncher;
                } else {
                    intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    launcher = notificationSettingsLauncher;
                }
                launcher.launch(intent, null);
            }
        });

        alertDialogBuilder.show();
    }


    public void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissions Required");
        // Reached only from onRequestPermissionsResult when the runtime permissions are still
        // missing after a request; only its two buttons close it.
        builder.setCancelable(false);
        builder.setMessage("Please grant required permissions in Application Settings under Permissions");
        builder.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //If permission not granted goto application settings.
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Starts the app details screen as a new task rather than on top of this
                // activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every returning activity and result code, including RESULT_CANCELED from
        // LanguageActivity, and rebuilds the label from AppConstants.getLocale the same way
        // onCreate does.
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "onActivityResult: requestCode" + requestCode + "\n result code :" + resultCode);

        Locale selectedLoc = AppConstants.getLocale(this);
        if (selectedLoc.getDisplayCountry() != null && selectedLoc.getDisplayCountry().length() > 0) {
            languageText.setText(selectedLoc.getDisplayCountry() + " - " + selectedLoc.getDisplayLanguage());
        } else {
            languageText.setText(selectedLoc.getDisplayLanguage());
        }

        // Replaces the listener set in onCreate with an identical one that opens LanguageActivity
        // with request code 153.
        languageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, LanguageActivity.class);
                startActivityForResult(intent, 153);
            }
        });

    }
}
