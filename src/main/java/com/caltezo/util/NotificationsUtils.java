/*
 * Posts a local notification whose title is built from the app name and which opens a given
 * activity's class when tapped. Callers get an instance from getInstance and then call
 * showNotification with an id of their choice.
 */
package com.caltezo.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.caltezo.R;

/**
 * Implementation of Local notification
 */
public class NotificationsUtils {
    private static NotificationsUtils notificationsUtils;

    public static NotificationsUtils getInstance() {
        if (notificationsUtils == null) {
            return new NotificationsUtils();
        } else {
            return notificationsUtils;
        }
    }

    /**
     * Reusing a notificationId replaces the notification already shown under that id. Any
     * exception is printed, and null is returned instead of the manager.
     */
    public NotificationManager showNotification(String message, Context context, Activity activity, int notificationId) {
        try {
            String appName = context.getString(R.string.app_name);

            NotificationCompat.Builder b = new NotificationCompat.Builder(context);
            b.setContentTitle(appName + " Notification")
                    .setAutoCancel(true)
                    .setVibrate(new long[]{100, 250, 100, 500})
                    .setContentText(message);
            Intent intent = new Intent(context, activity.getClass());
            // The current time cut to an int serves as the request code, so separate calls usually
            // get separate pending intents; FLAG_UPDATE_CURRENT refreshes one that already
            // matches.
            b.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, b.build());
            return notificationManager;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
