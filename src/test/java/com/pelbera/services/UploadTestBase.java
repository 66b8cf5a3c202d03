/*
 * Sets up what both upload tests need. Before each test it points the backend's s3 reading at a
 * fresh temporary folder. It adds JPEG photos with set EXIF to Robolectric's media store. It
 * clears the static upload state, then signs in and waits for the order information. It walks the
 * Upload tap through the permission request into the gallery. Call order matters: openGallery
 * calls tapUpload, and tapUpload calls home, and each step consumes the started-activity Intents
 * that the next step expects.
 */
package com.pelbera.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.app.JobIntentService;

import com.pelbera.AppTestBase;
import com.pelbera.R;
import com.pelbera.SignIn;
import com.pelbera.activities.CustomGalleryActivity;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PreferenceKeeper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Steps the upload tests share: photos on the device, the home screen with its order information,
 * and its Upload button.
 */
public abstract class UploadTestBase extends AppTestBase {

    /**
     * The S3 stand-in's storage.
     */
    @Rule
    public TemporaryFolder s3 = new TemporaryFolder();

    @Before
    public void storage() {
        // The property is read for each file request, so objects that the app uploads in this test
        // are served back from this test's own folder. The TemporaryFolder rule has created the
        // folder before @Before methods run.
        System.setProperty("s3.standin.dir", s3.getRoot().getPath());
    }

    /**
     * Adds a photo to the device's media store for each time taken, as a camera does, and writes
     * it as a JPEG turned 90 degrees and taken 2030:05:05 10:00:00 by its EXIF. Returns the files.
     */
    protected static File[] devicePhotos(long... takenMillis) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File[] files = new File[takenMillis.length];
        for (int i = 0; i < files.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_TAKEN, takenMillis[i]);
            // The media store picks the file path. Reading DATA back gives the path the gallery
            // will list, and the photo is written there.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                files[i] = new File(cursor.getString(0));
            }
            // The store only records the path, so the folders may not exist yet.
            files[i].getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", files[i]);
            ExifInterface exif = new ExifInterface(files[i].getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exif.setAttribute(ExifInterface.TAG_DATETIME, "2030:05:05 10:00:00");
            // saveAttributes rewrites the JPEG written by ImageIO, so the orientation and date are
            // in the file that is uploaded.
            exif.saveAttributes();
        }
        return files;
    }

    /**
     * Signs the user in with no upload going (the app and JobIntentService keep that state in
     * statics, which outlive a test) and waits for the order information that the home header
     * fetches and stores.
     */
    protected static HomeTabActivity home(String username, String password) throws Exception {
        // JobIntentService keeps one work enqueuer per service in this static map, built with the
        // context of the first enqueue. Clearing it makes this test's enqueue build one for this
        // test's application.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        AppCommon.UPLOAD_IMAGES_QUEUE = null;
        AppCommon.SUCCESS_UPLOAD_COUNT = 0;
        AppCommon.FAILED_UPLOAD_COUNT = 0;
        AppCommon.getInstance().setMaxProgress(0);
        AppCommon.getInstance().setCurrentProgress(0);
        HomeTabActivity home = SignIn.home(username, password);
        // Upload depends on the stored order information, so sign-in alone is not enough before
        // tapping it.
        waitFor(() -> PreferenceKeeper.getInstance(home).getOrderInfo() != null);
        return home;
    }

    /**
     * Taps the home header's Upload, checks that it asks to read the device's images and allows it.
     */
    protected static HomeTabActivity tapUpload(String username, String password) throws Exception {
        HomeTabActivity home = home(username, password);
        home.findViewById(R.id.btnUploadPhotos).performClick();
        // Runs the work that the tap posted to the main looper, including the permission request.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Removes the permission request's Intent, so that the next getNextStartedActivity in
        // openGallery returns the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's request
        // The grant above changes only the shadow's permission state, so the activity's result
        // callback is called by hand with the request's own code.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Taps Upload and starts the gallery from the Intent that follows.
     */
    protected static CustomGalleryActivity openGallery(String username, String password) throws Exception {
        tapUpload(username, password);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomGalleryActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its grid and buttons
        // exist.
        return Robolectric.buildActivity(CustomGalleryActivity.class, next).setup().get();
    }

    /**
     * The text of the notification with the id, or null when none shows.
     */
    protected static String notification(int id) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(id);
        // A shown notification without EXTRA_TEXT gives the string "null", not null, because
        // String.valueOf takes the null as an Object.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
