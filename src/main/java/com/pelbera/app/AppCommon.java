/*
 * Holds app-wide state and helpers: one eagerly built instance plus many static fields that
 * screens read and write directly, such as brand settings, group chat edits and upload counters.
 * Upload progress lives in the instance fields currentProgress and maxProgress. Callers set the
 * max, then each step calls setProgress or showNotificationProgressIndicator. Each step adds one,
 * and both counters go back to zero once the max is reached while the user is logged out or away
 * from the upload screen. The other methods build system notifications, pick thumbnail path
 * segments by density, and open settings or a web page.
 */
package com.pelbera.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.caltezo.listeners.IDialogListener;
import com.caltezo.util.MessageDialogs;
import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.activities.VideoPlayerActivity;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app_data.Agency;
import com.pelbera.app_data.Branding;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.GalleryImage;
import com.pelbera.app_data.GtvPhoto;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.collections.ExCollection;

import java.util.ArrayList;
import java.util.Queue;

public class AppCommon {

    /**
     * Null until assigned; the chat adapter reads button colours from it without a check, so it
     * has to be set before such rows bind.
     */
    public static Branding BRAND_SETTINGS;
    public static Boolean USER_MAP = false;
    public static String GROUP_NAME = "";
    public static String GROUP_DOCUMENT_ID = "";
    public static boolean GROUP_CREATED;
    public static boolean GROUP_UPDATED;
    public static boolean IS_MORE_UPLOAD_ADDED;
    public static ArrayList<GtvPhoto> SLIDE_INFO_LIST;
    /**
     * Both lists are created at class load and never replaced here, so every screen works on the
     * same two instances.
     */
    public static ExCollection<FirebaseUser> ADD_GROUP_USERS_LIST = new ExCollection<FirebaseUser>();
    public static ExCollection<FirebaseUser> REMOVE_GROUP_USERS_LIST = new ExCollection<FirebaseUser>();
    public static int MAX_UPLOAD_COUNT = 6;
    /**
     * Plain static counters with no locking in this class; callers update them directly.
     */
    public static int FAILED_UPLOAD_COUNT = 0;
    public static int SUCCESS_UPLOAD_COUNT = 0;
    public static int MAX_MESSAGE_COUNT;
    public static FirebaseUser FIRESTORE_USER_MAP;
    /**
     * Built when the class loads and the constructor is private, so getInstance never returns null
     * and always returns this one object.
     */
    private static AppCommon ourInstance = new AppCommon();
    public static int CHAT_TOTAL_PAGES = 1;
    public static boolean HOMEACTIVITY_CREATED = false;
    private int minProgress;
    private int progress;
    private int maxProgress;
    private int currentProgress;
    private boolean onUploadActivity;
    /**
     * Starts as true until setLogout(false) is called.
     */
    private boolean logout = true;
    private boolean onMessageCenterScreen;

    public static AppCommon getInstance() {
        return ourInstance;
    }

    private AppCommon() {
    }

    public int getMinProgress() {
        return minProgress;
    }

    /**
     * Returns the agency's logo value as text, or an empty string when no agency is given; a null
     * logo value appends the text "null".
     */
    public String getCompanyLogoUrl(Context context, Agency selectedAgency){

        StringBuilder pathName = new StringBuilder();
        if(selectedAgency != null){

            pathName.append(selectedAgency.getAgency_logo());

        }

        return pathName.toString();
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    /**
     * Null until some caller assigns a queue, so readers have to check for null first.
     */
    public static Queue<GalleryImage> UPLOAD_IMAGES_QUEUE = null;
    public void showNotificationSettingsAlert(final Context context) {

        // The dialog appears only while app notifications are off and the stored flag is still
        // set.
        if (!Utils.getInstance().isAppNotificationEnabled(context)) {
            if (PreferenceKeeper.getInstance(context).isSet(PREFERENCES_KEYS.IS_APP_NOTIFICATIONS_DIALOG_ON)) {
                MessageDialogs.Companion.getInstance().showDialog(
                        context,
                        context.getString(R.string.notification_alert),
                        context.getString(R.string.msg_notification_app),
                        context.getString(R.string.ok),
                        context.getString(R.string.dont_show_again),
                        new IDialogListener() {
                            @Override
                            public void onClickOk(boolean isPositiveClicked) {
                                // Choosing the second button clears the flag, so this dialog does
                                // not appear again until the flag is set once more.
                                if (!isPositiveClicked) {
                                    PreferenceKeeper.getInstance(context).set(PREFERENCES_KEYS.IS_APP_NOTIFICATIONS_DIALOG_ON, false);
                                }
                            }
                        })
                ;
            }
        }
    }

    // density is a size bucket index (1 = mid ... 4/5 = xxlarge)
    public String getResizePathByDensity(int density, boolean isForTicket,LoginCallResult userDetails) {

        // Picks the thumbnail segment in two steps: the density bucket chooses the size, and the
        // kind of screen chooses between the uploads and videos sets. The show_screen value must
        // be non-null, since compareTo is called on it.
        StringBuilder pathName = new StringBuilder();

        switch (density) {
            case 1:
                // Ticket images and the "upload_photo" screen use the uploads set; every other
                // screen uses the videos set. Example: density 3 on "upload_photo" gives
                // THUMBNAIL_UPLOADS.THUMBNAIL_XHDPI.
                if (userDetails.getShow_screen().compareTo("upload_photo") == 0 || isForTicket) {
                    pathName.append(THUMBNAIL_UPLOADS.THUMBNAIL_MDPI);
                } else {
                    pathName.append(THUMBNAIL_VIDEOS.THUMBNAIL_MDPI);
                }
                break;
            case 2:
                if (userDetails.getShow_screen().compareTo("upload_photo") == 0 || isForTicket) {
                    pathName.append(THUMBNAIL_UPLOADS.THUMBNAIL_HDPI);
                } else {
                    pathName.append(THUMBNAIL_VIDEOS.THUMBNAIL_HDPI);
                }
                break;
            case 3:


                if (userDetails.getShow_screen().compareTo("upload_photo") == 0 || isForTicket) {
                    pathName.append(THUMBNAIL_UPLOADS.THUMBNAIL_XHDPI);
                } else {
                    pathName.append(THUMBNAIL_VIDEOS.THUMBNAIL_XHDPI);
                }
                break;
            case 4:
            case 5:
                if (userDetails.getShow_screen().compareTo("upload_photo") == 0 || isForTicket) {
                    pathName.append(THUMBNAIL_UPLOADS.THUMBNAIL_XXHDPI);
                } else {
                    pathName.append(THUMBNAIL_VIDEOS.THUMBNAIL_XXHDPI);
                }
                break;
            // Any value not listed, such as 0 or 6, falls back to the LDPI size.
            default:
                if (userDetails.getShow_screen().compareTo("upload_photo") == 0 || isForTicket) {
                    pathName.append(THUMBNAIL_UPLOADS.THUMBNAIL_LDPI);
                } else {
                    pathName.append(THUMBNAIL_VIDEOS.THUMBNAIL_LDPI);
                }
                break;

        }

        return pathName.toString();
    }

    public void showNotificationProgressIndicator(Context context, String message) {

        // Copies the stored count into the instance field before the worker thread starts; the
        // thread then increments this field.
        progress = AppCommon.getInstance().getCurrentProgress();

        try {
            Notification.Builder notification = new Notification.Builder(context.getApplicationContext());
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            final Intent activityIntent = new Intent(context, HomeTabActivity.class);

            final PendingIntent finalResultPendingIntent;

            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
            // there.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                finalResultPendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                finalResultPendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notification.setContentIntent(finalResultPendingIntent);
            notification.setOngoing(true);
            // From Android 8 a notification without a channel is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("gtv_fcm_channel_Id", "Upload Progress", NotificationManager.IMPORTANCE_LOW));
                notification.setChannelId("gtv_fcm_channel_Id");
            }
            // Read once here, so the bar keeps this max even after the stored max is reset inside
            // the thread.
            int max = AppCommon.getInstance().getMaxProgress();

            // The builder and manager are captured by the thread, which updates the count and then
            // posts the notification off the calling thread.
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {

                    // One thread at a time counts on the shared progress.
                    synchronized (AppCommon.this) {
                        // When logged out or off the upload screen and progress has reached max, the
                        // stored counters are zeroed. This check runs before the increment below,
                        // which then counts from zero.
                        if (PreferenceKeeper.getInstance(context).isLogOutSet(PREFERENCES_KEYS.LOGIN_STATUS) || !AppCommon.getInstance().isOnUploadActivity()) {
                            if (max == progress) {
                                AppCommon.getInstance().setCurrentProgress(0);
                                AppCommon.getInstance().setMaxProgress(0);
                                progress = 0;
                            }
                        }

                        // Example: max 5 and progress 5 while logged out: the block above resets
                        // progress to 0, this makes it 1, and the bar shows 1 of 5.
                        progress += 1;
                        AppCommon.getInstance().setCurrentProgress(progress);
                    }

                    // Determinate bar, so it shows progress out of the max read earlier.
                    notification.setProgress(max, progress, false);
                    notification.setVibrate(new long[]{500, 1000});
                    notification.setContentIntent(finalResultPendingIntent);
                    notification.setAutoCancel(true);
                    notification.setOngoing(true);

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        notification.setSmallIcon(R.drawable.notification);
                    }else{
                        notification.setSmallIcon(R.drawable.ic_launcher_foreground);
                    }

                    Notification notif = notification.build();
                    // Always id 0, so each call replaces the same progress notification instead of
                    // adding a new one.
                    notificationManager.notify(0, notif);

                    try {
                        // The thread ends one second after posting.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });

            thread.start();


        } catch (Exception e) {

            // Only setup on the calling thread is covered here; an exception inside the thread is
            // not caught by this block.
            e.printStackTrace();
        }
    }

    public void setProgress(Context context, String broadcast) {
        // A local copy of the stored count, separate from the progress field used by the
        // notification thread.
        int progress = AppCommon.getInstance().getCurrentProgress();
        progress += 1;
        AppCommon.getInstance().setCurrentProgress(progress);

        // The action is the caller's string, so only receivers registered for that action get the
        // update.
        Intent intent = new Intent(broadcast);
        Bundle bundle = new Bundle();
        // Receivers get the new count under "progress", with "success" always false from this
        // method.
        bundle.putInt("progress", progress);
        bundle.putBoolean("success", false);
        intent.putExtras(bundle);

        // With no context the broadcast is skipped, but the counter has still been advanced.
        if(context != null) {
            context.sendBroadcast(intent);
        }

        // The reset runs after the broadcast, so receivers still see the count equal to max.
        // Example: max 3, stored 2, logged out: they get 3, then both counters become 0.
        if (PreferenceKeeper.getInstance(context).isLogOutSet(PREFERENCES_KEYS.LOGIN_STATUS) || !AppCommon.getInstance().isOnUploadActivity()) {
            if(AppCommon.getInstance().getMaxProgress() == progress) {
                AppCommon.getInstance().setCurrentProgress(0);
                AppCommon.getInstance().setMaxProgress(0);
            }
        }
    }


    public boolean isLogout() {
        return logout;
    }

    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    public boolean isOnUploadActivity() {
        return this.onUploadActivity;
    }

    public void setOnUploadActivity(boolean onUploadActivity) {
        this.onUploadActivity = onUploadActivity;
    }

    /**
     * Posts a message notification under id count, so calling again with the same count replaces
     * the earlier one.
     */
    public void showNotification(String message, Context ctx, int count, int requestCode) {

        //Create an Intent for the activity you want to start
        Intent intent = null;
        String title;

        // A tap opens the login screen when the stored status says logged out, otherwise the home
        // tabs.
        if (PreferenceKeeper.getInstance(ctx).isLogOutSet(PREFERENCES_KEYS.LOGIN_STATUS)) {
            intent = new Intent(ctx, LoginActivity.class);
        } else {
            intent = new Intent(ctx, HomeTabActivity.class);
        }

        // The title depends only on whether the stored login screen equals LOGIN_MODE.FJ.
        if (PreferenceKeeper.getInstance(ctx).getString(PREFERENCES_KEYS.LOGIN_SCREEN).compareTo(LOGIN_MODE.FJ) == 0) {
            title = "Faith Journeys notification!";
        } else {
            title = "Travel TripKit Notification!";
        }

        //Create the PendingIntent
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pIntent = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The same channel id is used by the upload progress notification, so both share one
        // channel.
        String channel_id = "gtv_fcm_channel_Id";

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(ctx, channel_id)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setVibrate(new long[]{0, 100, 200, 300})
                        .setAutoCancel(true)
                        .setContentIntent(pIntent);

        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName = ctx.getString(R.string.channel_name);

        // Notification channels exist only from Android 8, so the channel is created there before
        // notifying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channel_id,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(mChannel);

        }

        notificationManager.notify(count,
                notificationBuilder.build());
    }

    /**
     * Like the method above, but a tap opens the video player with uiUrl when the user is logged
     * in.
     */
    public void showNotification(String message, String uiUrl, Context ctx, int count) {

        //Create an Intent for the activity you want to start
        Intent intent = null;
        String title;

        if (PreferenceKeeper.getInstance(ctx).isLogOutSet(PREFERENCES_KEYS.LOGIN_STATUS)) {
            intent = new Intent(ctx, LoginActivity.class);

        } else {

            Bundle params = new Bundle();
            // The player reads the address under AppConstant.BUNDLE.VIDEO_URL.
            params.putString(AppConstant.BUNDLE.VIDEO_URL, uiUrl);

            intent = new Intent(ctx, VideoPlayerActivity.class);
            intent.putExtras(params);

        }

        if (PreferenceKeeper.getInstance(ctx).getString(PREFERENCES_KEYS.LOGIN_SCREEN).compareTo(LOGIN_MODE.FJ) == 0) {
            title = "Faith Journeys notification!";
        } else {
            title = "Travel TripKit Notification!";
        }

        //Create the PendingIntent
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pIntent = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_UPDATE_CURRENT is kept with FLAG_IMMUTABLE so a pending intent that already
            // exists gets the new URL extra instead of the old one.
            pIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // This channel id is also used by the permission and GPS notifications.
        String channel_id = "General Notification";

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(ctx, channel_id)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setVibrate(new long[]{0, 100, 200, 300})
                        .setAutoCancel(true)
                        .setContentIntent(pIntent);


        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName = ctx.getString(R.string.channel_name);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channel_id,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(mChannel);

        }

        notificationManager.notify(count,
                notificationBuilder.build());
    }

    /**
     * Posts a notification that opens this app's system details screen, where the user can grant
     * the missing permissions.
     */
    public void sendLocationAndStoragePermissionNotification(String message, Context ctx, int count) {

        Intent intent = null;

        //Create an Intent for the activity you want to start
        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI naming this app's own package, so settings opens this app's page and no
        // other.
        Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
        intent.setData(uri);

        //Create the PendingIntent
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pIntent = null;

        // Both branches build the same back stack and differ only in the mutability flag that
        // Android 12 requires.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
            stackBuilder.addNextIntentWithParentStack(intent);

            pIntent = stackBuilder.getPendingIntent(0,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
            stackBuilder.addNextIntentWithParentStack(intent);

            pIntent = stackBuilder.getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String channel_id = "General Notification";

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(ctx, channel_id)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Location permission notification!")
                        .setContentText(message)
                        .setVibrate(new long[]{0, 100, 200, 300})
                        .setAutoCancel(true)
                        .setContentIntent(pIntent);

        // Big text style lets a long message show in full when the notification is expanded.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle("Location permission notification!");
        bigTextStyle.bigText(message);
        notificationBuilder.setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName = ctx.getString(R.string.channel_name);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channel_id,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(mChannel);

        }
        notificationManager.notify(count,
                notificationBuilder.build());

    }

    /**
     * Posts a notification that opens the system location settings so the user can turn location
     * on.
     */
    public void sendGPSNotification(String message, Context ctx, int count) {

        Intent intent = null;

        //Create an Intent for the activity you want to start
        intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        //Create the PendingIntent
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pIntent = null;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        long[] pattern = {0, 100, 200, 300};
        String title;

        if (PreferenceKeeper.getInstance(ctx).getString(PREFERENCES_KEYS.LOGIN_SCREEN).compareTo(LOGIN_MODE.FJ) == 0) {
            title = "Faith Journeys notification!";
        } else {
            title = "Travel TripKit Notification!";
        }

        String channel_id = "General Notification";

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(ctx, channel_id)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setVibrate(pattern)
                        .setAutoCancel(true)
                        .setContentIntent(pIntent);

        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName = ctx.getString(R.string.channel_name);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channel_id,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(mChannel);

        }

        notificationManager.notify(count,
                notificationBuilder.build());
    }

    /**
     * With a network, opens the fixed terms page through Utils; without one, it shows a network
     * error dialog.
     */
    public void callTermsAndConditions(BaseActivity baseActivity) {

        if (Utils.getInstance().isNetworkAvailable(baseActivity)) {

            Utils.getInstance().openWebURL("https://companysite.example/Terms_and_Conditions", baseActivity);
        } else {

            MessageDialogs.Companion.getInstance().showDialog(
                    baseActivity,
                    baseActivity.getString(R.string.app_name),
                    baseActivity.getString(R.string.msgNetworkError),
                    new IDialogListener() {
                        @Override
                        public void onClickOk(boolean isPositiveClicked) {

                        }
                    });
        }
    }

    public void setOnMessageCenterScreen(boolean onMessageCenterScreen) {
        this.onMessageCenterScreen = onMessageCenterScreen;
    }
}
