/*
 * Stateless helpers reached through one shared instance, except isLocationEnabled, which is
 * static. Most ask a system service or library for the device's current state and return a
 * boolean; the rest format a date, stream a download body to a file, start a view intent, show a
 * toast or steer the soft keyboard.
 */
package com.caltezo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import okhttp3.ResponseBody;

/**
 * Device and formatting helpers: network, notification, location and Play services state, file
 * writing, dates, web links, toasts and the soft keyboard.
 */
public class Utils {
    private static final String TAG = "Utils";
    private static final Utils ourInstance = new Utils();

    public static Utils getInstance() {
        return ourInstance;
    }

    private Utils() {
    }

    /**
     * True when the device has a connected network.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which is reported as false.
        return info != null && info.isConnected();
    }

    /**
     * True when the user lets the app post notifications.
     */
    public boolean isAppNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when location services are switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(lm);
    }

    /**
     * True when Google Play services are installed and usable on the device.
     */
    public boolean checkPlayServices(Activity activity) {
        // Any other result, such as services missing, outdated or disabled, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * Streams the body into the file. Returns null when the whole body was written, else the error
     * text to show.
     */
    public String writeFileToDisk(ResponseBody body, File file) {
        // try-with-resources closes both streams on success and on error.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream; each pass writes only the bytes just read,
            // so a last short read of e.g. 100 bytes writes 100, not 8192.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return null;
        } catch (IOException e) {
            // A failed write leaves any bytes already written in the file.
            Log.e(TAG, "writeFileToDisk", e);
            // Some IOExceptions have no message, so the exception's own text is used then.
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    /**
     * The date written with a joda-time pattern, e.g. "MMMM yyyy" gives "March 2021".
     */
    public String formatDateString(DateTime dateTime, String pattern) {
        // Month and day names follow the device's default locale; an invalid pattern throws
        // IllegalArgumentException.
        return DateTimeFormat.forPattern(pattern).print(dateTime);
    }

    /**
     * Opens the URL in the browser or another app that shows it.
     */
    public void openWebURL(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With no app to handle the URL, startActivity throws ActivityNotFoundException to the
        // caller.
        context.startActivity(intent);
    }

    /**
     * Shows the message as a long toast.
     */
    public void messageBox(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the soft keyboard from the activity's focused view, or its window.
     */
    public void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, so there is always a view carrying
        // the window's token.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the soft keyboard for the activity's focused view, or its window.
     */
    public void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may leave it
        // hidden.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Logs the Base64 SHA-1 hash of each signature of the app, the key hash that services
     * registering the app ask for.
     */
    public void generateHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    // "SHA" is the standard name for SHA-1; a new digest per signature keeps each
                    // hash separate.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    // Base64.DEFAULT output ends with a line break.
                    Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unknown package or a missing algorithm, is only logged.
            Log.e(TAG, "generateHashKey", e);
        }
    }
}
