/*
 * Uploads one photo per start intent: a GalleryImage is taken from an ACTION_UPLOAD intent, given
 * an angle from its EXIF orientation, uploaded to S3 and reported to the server through
 * SaveImageDataPresenter. Pending work is counted in the NUM_OF_INTENTS preference. onStartCommand
 * increments the count, and proceedCounter decrements it after each photo, whether the photo
 * succeeded through setApiResult or failed in the catch branch. When the count reaches 0,
 * updateCounters posts the summary notification and resets the shared AppCommon counters.
 * IntentService handles intents one at a time on its worker thread, so uploads run in arrival
 * order.
 */
package com.pelbera.services;

import android.app.IntentService;
import android.content.Intent;
import android.media.ExifInterface;
import android.view.View;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.caltezo.logger.Log;
import com.caltezo.util.Utils;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PREFERENCES_KEYS;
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

public class UploadService extends IntentService implements ResultView {

    private static final String ACTION_UPLOAD = "com.travel.tripkit.services.action.UPLOAD";

    /**
     * Counts start intents not yet handled. It is incremented in onStartCommand, decremented as
     * each intent is handled, and passed to the summary notification.
     */
    private static int waitingIntentCount;

    public static int MAX = 0;
    public static boolean isUploading = false;
    private static String ACTION = "TTK_FILE_UPLOAD_ACTION";

    public UploadService() {
        super("UploadService");
    }

    /**
     * The count is kept in preferences rather than in a field, using read-then-write. onDestroy
     * and onTaskRemoved reset it to 0.
     */
    public void addIntent() {
        int totalFilesToUpload = PreferenceKeeper.getInstance(this).getInt(PREFERENCES_KEYS.NUM_OF_INTENTS);
        PreferenceKeeper.getInstance(this).set(PREFERENCES_KEYS.NUM_OF_INTENTS, totalFilesToUpload + 1);
    }

    public void removeIntent() {
        int totalFilesToUpload = PreferenceKeeper.getInstance(this).getInt(PREFERENCES_KEYS.NUM_OF_INTENTS);
        PreferenceKeeper.getInstance(this).set(PREFERENCES_KEYS.NUM_OF_INTENTS, totalFilesToUpload - 1);
    }

    /**
     * A result of 0 means the photo that just finished was the last one pending.
     */
    public int checkQueue() {
        int totalFilesToUpload = PreferenceKeeper.getInstance(this).getInt(PREFERENCES_KEYS.NUM_OF_INTENTS);
        Log.d("checkQueue", String.valueOf(totalFilesToUpload));
        return totalFilesToUpload;
    }

    /**
     * Runs for every startService call before the intent is queued, so the count already includes
     * waiting work; for example, three quick starts give 3 before the first upload ends.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        addIntent();
        waitingIntentCount++;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        waitingIntentCount--;
        if (intent != null) {
            final String action = intent.getAction();
            // The image arrives as a Serializable extra under the key "GalleryImage".
            if (ACTION_UPLOAD.equals(action)) {
                GalleryImage image = (GalleryImage) intent.getExtras().getSerializable("GalleryImage");
                image = setRotationAngle(image);
                handleActionUpload(image);
            }
        }
    }

    /**
     * Sets the angle to 90, 180 or 270 from the EXIF orientation tag and otherwise leaves it as it
     * was. An unreadable file is only logged, so the upload still goes ahead. Returns the same
     * instance it was given.
     */
    private GalleryImage setRotationAngle(GalleryImage image) {
        int orientation = -1;
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(image.getPath());
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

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
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * The object is always named with a .jpg extension. Date, make, model and GPS are not read
     * here, so those map entries carry whatever the GalleryImage already holds.
     */
    private void handleActionUpload(GalleryImage image) {
        try {
            image.setName(UUID.randomUUID().toString() + ".jpg");
            Order order = PreferenceKeeper.getInstance(this).getUserDetails().getOrder();
            OrderAppUser orderAppUser = PreferenceKeeper.getInstance(this).getUserDetails().getOrderAppUser();
            OrderInfo orderInfo = PreferenceKeeper.getInstance(this).getOrderInfo();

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

            File file = new File(image.getPath());
            //upload original image
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, key.toString(), file).withCannedAcl(CannedAccessControlList.Private);
            // Throws on failure, which skips the metadata call and lands in the catch below.
            s3.putObject(putObjectRequest);

            // fetch the uploaded object back and close its stream
            s3.getObject(new GetObjectRequest(bucket, key.toString())).getObjectContent().close();

            HashMap<String, String> map = new HashMap<>();
            map.put("file_title", image.getName());
            map.put("uploaded_by_first_name", firstName);
            map.put("uploaded_by_last_name", lastName);
            map.put("order_app_user_id", String.valueOf(orderAppUser.getId()));
            map.put("file_ext", "jpg");
            map.put("file_size", String.valueOf(file.length()));
            map.put("exif_date_taken", image.getExifDateTaken());
            map.put("exif_manufacturer", image.getExifMaker());
            map.put("exif_camera_model", image.getCameraModel());
            map.put("exif_lat", String.valueOf(image.getLatitude()));
            map.put("exif_long", String.valueOf(image.getLongitude()));
            map.put("exif_modify_date", image.getExifDateTaken());
            map.put("exif_orientation", String.valueOf(image.getAngle()));

            SaveImageDataPresenter presenter = SaveImageDataPresenter.getInstance();
            presenter.setView(this);
            presenter.saveOrderImageByMobile(Utils.getInstance().isNetworkAvailable(this), order.getId(), map);
        } catch (Exception ex) {
            // Counts the failure and calls proceedCounter directly, since no API result follows.
            // This also decrements NUM_OF_INTENTS for the failed photo.
            ex.printStackTrace();
            AppCommon.getInstance().setProgress(this, ACTION);
            AppCommon.FAILED_UPLOAD_COUNT++;
            proceedCounter();
        }
    }

    /**
     * Casting null is allowed, so a missing result reaches the null check below as a failure.
     * AppCommon's progress display is updated for every result before it is counted.
     */
    @Override
    public void setApiResult(Object results) {

        CallResult callResult = (CallResult) results;
        AppCommon.getInstance().setProgress(this, ACTION);
        // a null result is a refused or failed request
        if (callResult == null || callResult.getStatus() != 200) {
            //Failure in uploading images
            AppCommon.FAILED_UPLOAD_COUNT++;
        } else {
            AppCommon.SUCCESS_UPLOAD_COUNT++;
        }
        proceedCounter();
    }

    /**
     * Decrements the stored count exactly once per finished photo, so the summary is posted only
     * after the last pending intent.
     */
    private void proceedCounter() {

        removeIntent();

        //When this is the last item in queue, status.
        if (checkQueue() == 0) {
            updateCounters();
        }
    }

    /**
     * Chooses the message from the two counts; for example, 2 succeeded and 0 failed gives the
     * all-success text, and 0 and 0 gives an empty message. Resetting the counts lets the next
     * batch start from zero.
     */
    private void updateCounters() {
        isUploading = false;
        StringBuilder message = new StringBuilder();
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
        AppCommon.getInstance().showNotification(message.toString(), this, 1002, waitingIntentCount);


        AppCommon.SUCCESS_UPLOAD_COUNT = 0;
        AppCommon.FAILED_UPLOAD_COUNT = 0;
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
     * Clears the stored count and the counters when the service stops, so a stale count can't hold
     * back the next batch's summary.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceKeeper.getInstance(this).set(PREFERENCES_KEYS.NUM_OF_INTENTS, 0);

        MAX = 0;

        AppCommon.SUCCESS_UPLOAD_COUNT = 0;
        AppCommon.FAILED_UPLOAD_COUNT = 0;
    }

    /**
     * When the app's task is removed, this clears the same state as onDestroy and posts a failure
     * notice under id 1002, the id also used for the summary.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        //Clear number of intents
        PreferenceKeeper.getInstance(this).set(PREFERENCES_KEYS.NUM_OF_INTENTS, 0);

        MAX = 0;

        AppCommon.SUCCESS_UPLOAD_COUNT = 0;
        AppCommon.FAILED_UPLOAD_COUNT = 0;

        AppCommon.getInstance().showNotification("Uploading fails due", this, 1002, 0);
    }
}
