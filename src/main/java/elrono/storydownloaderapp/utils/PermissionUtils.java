/*
 * Android runtime-permission helpers, mainly for the notification permission added in API 33.
 * getNotificationPermission registers a static launcher that openNotificationPermissionDialog also
 * uses, so it must run first. A denial with no rationale leads to a settings dialog. A denial with
 * a rationale reopens the explanation dialog, which can relaunch the request. Separately, a
 * per-permission boolean is kept in the "GENERIC_PREFERENCES" file, and neverAskAgainSelected
 * compares it with the system's current rationale answer.
 */
package elrono.storydownloaderapp.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import elrono.storydownloaderapp.HelperClass;

public class PermissionUtils {
    /**
     * Set only by getNotificationPermission, so it is null until that method has run. The "Allow"
     * button of openNotificationPermissionDialog launches through it.
     */
    public static ActivityResultLauncher<String> requestPermissionLauncher;

    /**
     * When shouldFinishActivity is true, context must be an Activity, because both buttons cast it
     * in order to finish it.
     */
    public static void displayNeverAskAgainDialog(final Context context, boolean shouldFinishActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Without the permissions you cannot run the application. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission");
        // Back and outside taps cannot close this dialog, so the user must pick a button, and the
        // finish rule applies either way.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("okay, Allow", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" scheme with this app's own name opens this app's details page rather
            // than a general settings list.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
            if (shouldFinishActivity) {
                ((Activity) context).finish();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (shouldFinishActivity) {
                ((Activity) context).finish();
            }
        });
        alertDialogBuilder.show();
    }


    /**
     * Returns true when the flag stored by setShouldShowStatus differs from the system's current
     * rationale answer. Example: a stored true with a current false gives true, while a
     * never-stored flag (false) with a current false gives false.
     */
    public static boolean neverAskAgainSelected(final Activity activity, final String permission) {
        final boolean prevShouldShowStatus = getRatinaleDisplayStatus(activity, permission);
        final boolean currShouldShowStatus = activity.shouldShowRequestPermissionRationale(permission);
        return prevShouldShowStatus != currShouldShowStatus;
    }


    /**
     * Writes true under the permission string as key. commit writes synchronously, so a read
     * straight after sees the value.
     */
    public static void setShouldShowStatus(final Context context, final String permission) {
        SharedPreferences genPrefs = context.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = genPrefs.edit();
        editor.putBoolean(permission, true);
        editor.commit();
    }


    public static boolean getRatinaleDisplayStatus(final Context context, final String permission) {
        SharedPreferences genPrefs = context.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE);
        // A permission that was never stored reads as false.
        return genPrefs.getBoolean(permission, false);
    }

    /**
     * Registering for an activity result is only allowed before the activity reaches STARTED, so
     * this must be called early, such as in onCreate.
     */
    public static void getNotificationPermission(AppCompatActivity activity) {
        requestPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (!isGranted) {
                // A denial with no rationale means the system will not prompt again. The settings
                // dialog is offered only when the "key_notification_setting" preference equals
                // "yes"; otherwise the denial ends here.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    if (HelperClass.getStringPref(activity, "key_notification_setting").equals("yes"))
                        openNotificationSetting(activity);
                } else {
                    openNotificationPermissionDialog(activity);
                }
            }
        });
        // Notifications are a runtime permission only from API 33. Below that nothing is
        // requested, though the launcher above is still registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
                // No rationale means either a first request or a permanent denial, so the system
                // prompt is launched. After a single denial, the explanation dialog is shown first
                // instead.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    openNotificationPermissionDialog(activity);
                }
            }
        }
    }

    public static void openNotificationPermissionDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("Notification permission is required, to show notification about new updates, features and many more");
        builder.setTitle("Allow Permission");
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // The result of this launch goes to the callback registered in
                // getNotificationPermission.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // Method to open notification settings
    @SuppressLint("InlinedApi")
    public static void openNotificationSetting(final Activity activity) {
        // Unlike displayNeverAskAgainDialog, this dialog never finishes the activity and can be
        // closed with back or an outside tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage("Notification permission is required, to show notification about new updates, features and many more \n\nClick Allow -> Notifications -> Allow Notifications");
        builder.setTitle("Allow Permission");
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                final Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(i);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
