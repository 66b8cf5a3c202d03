/*
 * Uploads queued gallery photos to an S3 bucket one at a time on a background job, then sends each
 * photo's metadata to the server and tracks the outcome in shared counters. enqueueWork adds the
 * batch size to the shared max progress and schedules the job. onHandleWork drains
 * AppCommon.UPLOAD_IMAGES_QUEUE, and for each photo handleActionUpload reads EXIF data, makes sure
 * the progress thread is running, uploads the file and hands a metadata map to
 * SaveImageDataPresenter. Results come back through setApiResult, and proceedCounter posts a
 * summary and clears the shared state once the queue is empty. The queue, counters and progress
 * values are statics on AppCommon, read by both the worker and the notification thread.
 */
package com.pelbera.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.GalleryImage;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.Order;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_presenter.SaveImageDataPresenter;
import com.pelbera.app_view.ResultView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

/**
 * The service registers itself with the presenter as its ResultView so that results land in
 * setApiResult. The other view methods are empty or return null because a service has no screen to
 * update.
 */
public class UploadJobIntentService extends JobIntentService implements ResultView {
    private static final String TAG = "UploadJobIntentService";
    private static final int JOB_ID = 2654;
    private boolean isNotificationProgress = false;
    private static int waitingIntentCount;
    public static int MAX = 0;
    public static boolean isUploading = false;
    /**
     * Keeps a second progress thread from starting. It is set when the thread is launched and
     * cleared when that thread finishes, when the queue empties, or just before the thread
     * relaunches itself.
     */
    private boolean isRunning = false;
    /**
     * This action is broadcast when the queue empties, and it is also passed to AppCommon's
     * indicator when a single photo fails.
     */
    public static String ACTION = "TTK_FILE_UPLOAD_ACTION";
    private static final String ACTION_UPLOAD = "com.travel.tripkit.services.action.UPLOAD";

    /**
     * Adds size to the shared max so that a batch queued while another is running extends the same
     * progress bar. For example, a max of 5 plus 3 new photos gives 8, while a max of 0 is simply
     * replaced by 3. The intent carries no photo, because the work reads from
     * AppCommon.UPLOAD_IMAGES_QUEUE, which must already hold the new images.
     */
    public static void enqueueWork(Context context, Intent intent, int size) {
        //add the image file count to previous count...

        if (AppCommon.getInstance().getMaxProgress() > 0) {
            int counter = AppCommon.getInstance().getMaxProgress() + size;
            AppCommon.getInstance().setMaxProgress(counter);
        } else AppCommon.getInstance().setMaxProgress(size);
        // Tells a running progress thread that the max it captured is stale, so it stops and
        // restarts with the new total.
        AppCommon.IS_MORE_UPLOAD_ADDED = true;
        enqueueWork(context, UploadJobIntentService.class, JOB_ID, intent);
    }

    /**
     * The intent's contents are ignored, and the loop polls the shared queue until it is empty or
     * null. proceedCounter sets the queue to null after the last result, which also ends this
     * loop. A later intent that finds the queue null returns at once.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        while (AppCommon.UPLOAD_IMAGES_QUEUE != null && AppCommon.UPLOAD_IMAGES_QUEUE.peek() != null) {
            handleActionUpload(AppCommon.UPLOAD_IMAGES_QUEUE.poll());

        }
    }

    /**
     * Turns a local path into a content URI through the FileProvider authority and returns the
     * extension for its content type, for example jpg for an image/jpeg file. getUriForFile throws
     * IllegalArgumentException for a path outside the provider's configured roots.
     */
    public String getMimeType(String path) {
        File originalFile = new File(path);
        Uri contentUri = FileProvider.getUriForFile(this, "com.travel.tripkit.pro.provider", originalFile);
        String mimeType = null;
        String extension = null;
        if (contentUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getExtensionFromMimeType(getContentResolver().getType(contentUri));
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(contentUri.getPath())).toString());
            mimeType = extension;
        }
        return mimeType;
    }

    /**
     * Copies the date, make, model and raw GPS latitude and longitude strings from the file's EXIF
     * block onto the image. Missing tags arrive as null. An unreadable file throws IOException,
     * which handleActionUpload counts as a failed upload.
     */
    private void setExifData(GalleryImage image) throws IOException {
        ExifInterface ei = new ExifInterface(image.getPath());
        showExif(ei);
        String pictureDateTime = ei.getAttribute(ExifInterface.TAG_DATETIME);
        String pictureMaker = ei.getAttribute(ExifInterface.TAG_MAKE);
        String cameraModel = ei.getAttribute(ExifInterface.TAG_MODEL);
        int angle = 0;
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        String latitude = ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        String longitude = ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
        image.setLatitude(latitude);
        image.setLongitude(longitude);
        image.setExifDateTaken(pictureDateTime);
        image.setExifMaker(pictureMaker);
        image.setCameraModel(cameraModel);


        // Only the three rotated orientations set an angle, so normal or flipped images keep
        // whatever angle the GalleryImage already had.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                image.setAngle(angle);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                image.setAngle(angle);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                image.setAngle(angle);
                break;
        }

    }

    /**
     * Builds a text dump with one line per selected EXIF tag. An absent tag prints as, for
     * example, "Make : null".
     */
    private String showExif(ExifInterface exif) {
        String myAttribute = "Exif information ---\n";
        myAttribute += getTagString(ExifInterface.TAG_DATETIME, exif);
        myAttribute += getTagString(ExifInterface.TAG_FLASH, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LATITUDE, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LATITUDE_REF, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LONGITUDE, exif);
        myAttribute += getTagString(ExifInterface.TAG_GPS_LONGITUDE_REF, exif);
        myAttribute += getTagString(ExifInterface.TAG_IMAGE_LENGTH, exif);
        myAttribute += getTagString(ExifInterface.TAG_IMAGE_WIDTH, exif);
        myAttribute += getTagString(ExifInterface.TAG_MAKE, exif);
        myAttribute += getTagString(ExifInterface.TAG_MODEL, exif);
        myAttribute += getTagString(ExifInterface.TAG_ORIENTATION, exif);
        myAttribute += getTagString(ExifInterface.TAG_WHITE_BALANCE, exif);
        return myAttribute;
    }

    private String getTagString(String tag, ExifInterface exif) {
        return (tag + " : " + exif.getAttribute(tag) + "\n");
    }

    /**
     * Runs on the job's worker thread, so the S3 calls block until they finish. Any exception
     * counts the photo as failed and advances the counter here; a photo that gets through is
     * counted later, in setApiResult.
     */
    private void handleActionUpload(GalleryImage image) {
        try {
            setExifData(image);
            // Only the first call in a run launches a thread, because isRunning blocks later ones.
            // After that, each photo just feeds counters that the thread polls.
            showPersistentNotificationProgressIndicator(this);
            File filePath = new File(image.getPath());
            String extension = "jpg";
            String names = filePath.getName();
            // Any name containing ".webp", even in the middle, is labelled webp, and every other
            // file is sent as jpg.
            if (names.contains(".webp")) {
                extension = "webp";
            }
            // A random UUID name keeps object keys distinct, giving keys of the form
            // order_images_path followed by uuid.jpg.
            image.setName(UUID.randomUUID().toString() + "." + extension);
            // Stored user details and order info must be present; a null here throws and falls
            // into the failure branch.
            Order order = PreferenceKeeper.getInstance(this).getUserDetails().getOrder();
            OrderAppUser orderAppUser = PreferenceKeeper.getInstance(this).getUserDetails().getOrderAppUser();
            OrderInfo orderInfo = PreferenceKeeper.getInstance(this).getOrderInfo();

            // The key is plain concatenation, so order_images_path must already end with its
            // separator.
            StringBuilder key = new StringBuilder();
            key.append(orderInfo.getOrder_images_path());
            key.append(image.getName());

            String bucket = orderInfo.getAws_bucket();

            String firstName = orderAppUser.getFirst_name();
            String lastName = orderAppUser.getLast_name();


            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getApplicationContext(),
                    "IDENTITY_POOL_ID_PLACEHOLDER", // Identity pool ID
                    Regions.US_EAST_1 // Region
            );

            // Create an S3 client
            AmazonS3Client s3 = new AmazonS3Client(credentialsProvider, RegionUtils.getRegion(Regions.US_EAST_1.getName()));

            //upload original image
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, key.toString(), filePath).withCannedAcl(CannedAccessControlList.Private);
            // The object is stored with a private ACL. putObject throws on failure, which skips
            // the metadata call and counts the photo as failed.
            s3.putObject(putObjectRequest);

            // fetch the uploaded object back and close its stream
            s3.getObject(new GetObjectRequest(bucket, key.toString())).getObjectContent().close();

            //Read image dimensions

            BitmapFactory.Options opt = new BitmapFactory.Options();

            // Decodes only the header, which fills outWidth and outHeight without allocating
            // pixels. If the file can't be decoded, both stay -1 and are sent as -1.
            opt.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(filePath.getAbsolutePath(), opt);

            // Null EXIF strings are put into the map as null, while latitude and longitude go
            // through String.valueOf and become the text "null". exif_modify_date reuses the date
            // taken because only TAG_DATETIME is read.
            HashMap<String, String> map = new HashMap<>();
            map.put("file_title", image.getName());
            map.put("uploaded_by_first_name", firstName);
            map.put("uploaded_by_last_name", lastName);
            map.put("order_app_user_id", String.valueOf(orderAppUser.getId()));
            map.put("file_ext", extension);
            map.put("file_size", String.valueOf(filePath.length()));

            map.put("height", String.valueOf(opt.outHeight));
            map.put("width", String.valueOf(opt.outWidth));
            map.put("exif_date_taken", image.getExifDateTaken());
            map.put("exif_manufacturer", image.getExifMaker());
            map.put("exif_camera_model", image.getCameraModel());
            map.put("exif_lat", String.valueOf(image.getLatitude()));
            map.put("exif_long", String.valueOf(image.getLongitude()));
            map.put("exif_modify_date", image.getExifDateTaken());
            map.put("exif_orientation", String.valueOf(image.getAngle()));

            SaveImageDataPresenter presenter = SaveImageDataPresenter.getInstance();
            presenter.setView(this);
            // The network check is passed along so the presenter can decide how to handle being
            // offline.
            presenter.saveOrderImageByMobile(Utils.getInstance().isNetworkAvailable(this), order.getId(), map);

        } catch (Exception ex) {
            // Posts AppCommon's indicator for the failure, counts it, and calls proceedCounter
            // directly because no API result will arrive for this photo.
            ex.printStackTrace();
            AppCommon.getInstance().showNotificationProgressIndicator(this, ACTION);
            AppCommon.FAILED_UPLOAD_COUNT++;
            proceedCounter();
        }
    }

    /**
     * Builds an ongoing notification that reopens HomeTabActivity, and starts one thread that
     * refreshes it every second. The max is captured once, when the thread starts. For that reason
     * a new batch sets IS_MORE_UPLOAD_ADDED, which makes the thread stop and call this method
     * again to pick up the larger max.
     */
    public void showPersistentNotificationProgressIndicator(final Context context) {
        try {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "gtv_fcm_channel_Id");
            final NotificationManager notificationManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent = new Intent(context, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // Android 12 and later require an explicit mutability flag on a PendingIntent, and
            // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0.
            final PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setOngoing(true);
            final int max = AppCommon.getInstance().getMaxProgress();

            if (!isRunning) {
                isRunning = true;
                // polls the upload counters and updates the progress notification until done or more uploads arrive
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            Log.e(TAG, "thread progress is running...");
                            Log.e(TAG, "thread progress max ... " + max);
                            Log.e(TAG, "thread progress progress ..." + AppCommon.getInstance().getCurrentProgress());
                            // Exits immediately when more work has been queued, so the restart
                            // code below can rebuild the bar with the new max.
                            if (AppCommon.IS_MORE_UPLOAD_ADDED) {
                                break;
                            }
                            // the queue is dropped once the last photo is counted
                            if (AppCommon.UPLOAD_IMAGES_QUEUE != null && max != AppCommon.getInstance().getCurrentProgress()) {
                                int progress = AppCommon.SUCCESS_UPLOAD_COUNT + AppCommon.FAILED_UPLOAD_COUNT;
                                AppCommon.getInstance().setCurrentProgress(progress);
                                mBuilder.setProgress(max, progress, false);
                                mBuilder.setContentIntent(resultPendingIntent);
                                mBuilder.setAutoCancel(true);
                                mBuilder.setOngoing(true);
                                mBuilder.setSound(null);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                } else
                                    mBuilder.setSmallIcon(R.mipmap.ic_launcher);

                                // On Android O and later, a notification only shows if its channel
                                // exists, so the channel is created before notify.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    int importance = NotificationManager.IMPORTANCE_LOW;
                                    if (!isRunning) {
                                        importance = NotificationManager.IMPORTANCE_HIGH;
                                    }
                                    NotificationChannel notificationChannel = new NotificationChannel("gtv_fcm_channel_Id", "Upload Progress", importance);
                                    notificationManger.createNotificationChannel(notificationChannel);
                                }
                                // Id 1540 is the same id cancelled below, so each update replaces
                                // the one notification instead of adding another.
                                notificationManger.notify(1540, mBuilder.build());
                                try {
                                    // Refreshes once a second. An interrupt ends the loop without
                                    // resetting max or progress.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    break;
                                }
                            } else {
                                // Setting max back to 0 makes the next enqueueWork start a fresh
                                // total instead of adding to the finished one.
                                AppCommon.getInstance().setCurrentProgress(0);
                                AppCommon.getInstance().setMaxProgress(0);
                                isRunning = false;
                                mBuilder.setProgress(0, 0, false);
                                notificationManger.cancel(1540);
                                isNotificationProgress = false;
                                break;
                            }
                        }

                        Log.e(TAG, "thread progress is stopped...");
                        // Restarts only if the new total isn't already fully counted. The flag is
                        // cleared first so the relaunched thread doesn't exit at once, and the
                        // recursive call captures the current max.
                        if (AppCommon.IS_MORE_UPLOAD_ADDED) {
                            if (max != AppCommon.getInstance().getCurrentProgress()) {
                                AppCommon.IS_MORE_UPLOAD_ADDED = false;
                                isRunning = false;
                                notificationManger.cancel(1540);
                                isNotificationProgress = false;
                                showPersistentNotificationProgressIndicator(UploadJobIntentService.this);
                            }
                        }
                    }
                });
                thread.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getApiMessage() {
        return null;
    }

    @Override
    public View getProgressIndicator() {
        return null;
    }

    @Override
    public void showProgressIndicator() {


    }

    @Override
    public void hideProgressIndicator() {

    }

    /**
     * Returns the logged-in user's details from stored preferences rather than from any screen.
     */
    @Override
    public LoginCallResult getUserDetails() {
        return PreferenceKeeper.getInstance(this).getUserDetails();
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showErrorMessage(int message) {

    }

    @Override

    public void showErrorMessageAndBack(String message) {

    }

    @Override
    public void showErrorMessageAndBack(int message) {

    }

    /**
     * A null result, or any status other than 200, counts as a failure. Any non-null result is
     * cast to CallResult. Every call advances proceedCounter once, whatever the outcome.
     */
    @Override
    public void setApiResult(Object results) {
        if (results != null) {
            CallResult callResult = (CallResult) results;
            com.caltezo.logger.Log.d("UploadJobIntentService", callResult.getMessage());
            if (callResult.getStatus() != 200) {
                //Failure in uploading images
                AppCommon.FAILED_UPLOAD_COUNT++;
            } else {
                AppCommon.SUCCESS_UPLOAD_COUNT++;
            }
        } else {
            //Failure in uploading images
            AppCommon.FAILED_UPLOAD_COUNT++;
        }
        proceedCounter();
    }

    /**
     * Acts only when the queue is empty, after the last photo has been polled; earlier results
     * only update the counters the progress thread reads. It then broadcasts ACTION and posts a
     * summary under id 1002; for example, 4 succeeded and 1 failed gives "4 Uploaded Successfully
     * and 1 Failed." When both counts are 0, the message is empty. Nulling the queue ends
     * onHandleWork's loop and sends the progress thread into its finishing branch.
     */
    private void proceedCounter() {
        if (AppCommon.UPLOAD_IMAGES_QUEUE.size() == 0) {
            isUploading = false;
            isRunning = false;
            StringBuilder message = new StringBuilder();
            sendBroadcast(new Intent(ACTION));

            if (AppCommon.SUCCESS_UPLOAD_COUNT > 0 && AppCommon.FAILED_UPLOAD_COUNT > 0) {
                //Partial Upload
                message.append(String.valueOf(AppCommon.SUCCESS_UPLOAD_COUNT));
                message.append(" Uploaded Successfully and ");
                message.append(String.valueOf(AppCommon.FAILED_UPLOAD_COUNT));
                message.append(" Failed.");
            } else if (AppCommon.SUCCESS_UPLOAD_COUNT == 0 && AppCommon.FAILED_UPLOAD_COUNT > 0) {
                //Failure all
                message.append("Oops! Something went wrong, please try uploading your photos again.");
            } else if (AppCommon.SUCCESS_UPLOAD_COUNT > 0 && AppCommon.FAILED_UPLOAD_COUNT == 0) {
                //Success all
                message.append("All photos have been uploaded Successfully.");
            }
            AppCommon.getInstance().showNotification(message.toString(), this, 1002,
                    waitingIntentCount);


            AppCommon.SUCCESS_UPLOAD_COUNT = 0;
            AppCommon.FAILED_UPLOAD_COUNT = 0;
            AppCommon.UPLOAD_IMAGES_QUEUE = null;
        }
    }


    /**
     * Resets the shared counters and drops the queue when the job is destroyed, so any photos
     * still queued are discarded and the next enqueue starts from zero.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppCommon.SUCCESS_UPLOAD_COUNT = 0;
        AppCommon.FAILED_UPLOAD_COUNT = 0;
        AppCommon.UPLOAD_IMAGES_QUEUE = null;
        com.caltezo.logger.Log.e(TAG, "Job Execution Finished");
    }
}
