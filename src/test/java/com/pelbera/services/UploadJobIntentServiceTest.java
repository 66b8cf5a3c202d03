/*
 * Drives the picked-photo upload end to end: the test signs in, opens the gallery, ticks photos,
 * taps Upload and then runs the scheduled job's work directly. It then checks the result on every
 * side: the order's photo rows and their stored objects in the backend, the order counters that
 * orderInfo reports, and the summary and progress notifications. pickAndUpload and orderInfo carry
 * the steps both tests share. The device photos, the sign-in and the backend come from
 * UploadTestBase.
 */
package com.pelbera.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbera.R;
import com.pelbera.activities.CustomGalleryActivity;
import com.pelbera.app.AppCommon;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

public class UploadJobIntentServiceTest extends UploadTestBase {

    @Test
    public void uploadPutsThePickedPhotosIntoTheBucketAndRegistersThemWithTheOrder() throws Exception {
        // The photos are taken a second apart. devicePhotos writes each one from the same blank
        // image with the same EXIF, so the bytes of photos[0] stand for either uploaded photo.
        long now = System.currentTimeMillis();
        File[] photos = devicePhotos(now, now - 1000);
        pickAndUpload(openGallery("anna.rome", "Anna#2030"), 2);

        // saveImage appends rows to the end of the table, and ofOrder keeps table order. The three
        // seeded rows of order 1 therefore come first, and the two uploads are rows 3 and 4.
        List<JsonObject> rows = backend.rows("photos", 1);
        assertEquals(5, rows.size());
        for (JsonObject photo : rows.subList(3, 5)) {
            String key = "orders/1/images/" + photo.get("file_title").getAsString();
            // This is the URL that saveImage builds as baseUrl + "files/s3/" + bucket +
            // "/orders/1/images/" + file_title. Fetching it reads the object that the upload put
            // into the s3 folder.
            assertEquals(backend.baseUrl() + "files/s3/ttk-photos/" + key, photo.get("file_path").getAsString());
            // The file's tag was written as ORIENTATION_ROTATE_90, yet the row must hold "90", so
            // the orientation is registered in degrees rather than as the raw tag value.
            assertEquals("90", photo.get("exif_orientation").getAsString());
            assertEquals("2030:05:05 10:00:00", photo.get("exif_date_taken").getAsString());
            try (InputStream served = new URL(photo.get("file_path").getAsString()).openStream()) {
                assertArrayEquals(Files.readAllBytes(photos[0].toPath()), served.readAllBytes());
            }
        }
        JsonObject orderInfo = orderInfo();
        assertEquals(5, orderInfo.get("images_count").getAsInt());
        // orderInfo computes space_left as max(0, max_allowed_photos - images_count). With 5
        // images this gives 45, so the seeded order allows 50.
        assertEquals(45, orderInfo.get("space_left").getAsInt());
        assertEquals("All photos have been uploaded Successfully.", notification(1002));
        // The summary stays after the upload, but the progress notification must have been
        // cancelled.
        assertNull(notification(1540)); // the progress notification is gone
    }

    @Test
    public void refusedAndMissingPhotosAreCountedAsFailedInTheSummary() throws Exception {
        long now = System.currentTimeMillis();
        File[] photos = devicePhotos(now, now - 1000, now - 2000);
        CustomGalleryActivity gallery = openGallery("anna.rome", "Anna#2030");
        // The seed already holds 3 photos, so saveImage accepts the first photo (3 < 4) and
        // refuses the next with "The album is full" (4 >= 4).
        backend.set("orders", 1, "max_allowed_photos", 4); // room for one more photo only
        // The media store still lists this file, so the gallery shows it, but the upload finds no
        // file. It counts as the second failure.
        assertTrue(photos[2].delete());

        pickAndUpload(gallery, 3);

        assertEquals(4, backend.rows("photos", 1).size());
        assertEquals("1 Uploaded Successfully and 2 Failed.", notification(1002));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notification 0 shows up only after the summary, so the test polls for it. Its channel
        // must be registered with the manager, or Android 8 and later would not show it.
        waitFor(() -> shadowOf(manager).getNotification(0) != null); // the missing photo's progress
        assertNotNull(manager.getNotificationChannel(shadowOf(manager).getNotification(0).getChannelId()));
    }

    /**
     * Picks the first photos, taps Upload, and runs the job that Upload hands to the scheduler until
     * its progress notification ends.
     */
    private void pickAndUpload(CustomGalleryActivity gallery, int count) throws Exception {
        GridView grid = gallery.findViewById(R.id.gridViewGallery);
        for (int i = 0; i < count; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.checkBox).performClick();
        }
        gallery.findViewById(R.id.btnUploadSelectPhotos).performClick();
        // All picks must be in the upload queue before the job runs.
        assertEquals(count, AppCommon.UPLOAD_IMAGES_QUEUE.size());
        // Only the job's target service is checked here. The scheduler never runs the job.
        JobInfo job = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(UploadJobIntentService.class.getName(), job.getService().getClassName());

        // The work runs through onHandleWork with an empty Intent, outside JobIntentService's own
        // enqueue path.
        Robolectric.buildService(UploadJobIntentService.class).create().get().onHandleWork(new Intent());
        waitFor(() -> AppCommon.getInstance().getMaxProgress() == 0);
    }

    private JsonObject orderInfo() throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(backend.baseUrl() + "mobile/v1/orderInfo/1").openConnection();
        // The token comes straight from the backend, skipping login. orderInfo answers only with a
        // valid bearer token, and otherwise replies with status 401.
        call.setRequestProperty("Authorization", "Bearer " + backend.issueToken("anna.rome"));
        try (InputStreamReader in = new InputStreamReader(call.getInputStream())) {
            // The backend always answers HTTP 200 and puts the outcome in the body's "status"
            // field, so only the JSON is read here.
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
