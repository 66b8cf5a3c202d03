/*
 * Drives the single-photo upload service: each test starts it with the upload action and one
 * GalleryImage, then waits for the summary notification. A success must add a row, store the
 * object in the s3 folder and broadcast progress. A refusal from a full album must still broadcast
 * progress but end with the failure summary. progress() reads the broadcasts that Robolectric
 * recorded.
 */
package com.pelbera.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelbera.app_data.GalleryImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class UploadServiceTest extends UploadTestBase {

    @Test
    public void uploadIntentPutsOnePhotoRegistersItAndBroadcastsTheProgress() throws Exception {
        File photo = devicePhotos(System.currentTimeMillis())[0];
        home("anna.rome", "Anna#2030");

        upload(photo);

        List<JsonObject> rows = backend.rows("photos", 1);
        // The three seeded rows plus the new one; the new row is last because saveImage appends.
        assertEquals(4, rows.size());
        assertEquals("90", rows.get(3).get("exif_orientation").getAsString());
        // serveFile reads files/s3/ objects from the folder named by s3.standin.dir, which
        // UploadTestBase points at s3.
        assertTrue(new File(s3.getRoot(), "ttk-photos/orders/1/images/" + rows.get(3).get("file_title").getAsString()).isFile());
        // Exactly one progress broadcast carries 1. The refused upload also broadcasts 1, so the
        // value counts photos handled, not photos saved.
        assertEquals(Arrays.asList(1), progress());
        assertEquals("All photos have been uploaded Successfully.", notification(1002));
    }

    @Test
    public void refusedUploadIntentIsCountedAsFailed() throws Exception {
        File photo = devicePhotos(System.currentTimeMillis())[0];
        home("anna.rome", "Anna#2030");
        // A limit equal to the seeded count makes saveImage refuse at once, because 3 >= 3.
        backend.set("orders", 1, "max_allowed_photos", 3); // the album is full

        upload(photo);

        assertEquals(3, backend.rows("photos", 1).size());
        assertEquals(Arrays.asList(1), progress());
        // A single failure with no success gives this general message rather than a count like "0
        // Uploaded Successfully and 1 Failed."
        assertEquals("Oops! Something went wrong, please try uploading your photos again.", notification(1002));
    }

    /**
     * The progress that the upload broadcasts.
     */
    private static List<Integer> progress() {
        // A broadcast without a "progress" extra counts as 0.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> "TTK_FILE_UPLOAD_ACTION".equals(sent.getAction()))
                .map(sent -> sent.getIntExtra("progress", 0)).collect(Collectors.toList());
    }

    /**
     * Starts the service with the upload action and the photo, and waits for its summary.
     */
    private void upload(File photo) throws InterruptedException {
        GalleryImage image = new GalleryImage();
        image.setPath(photo.getPath());
        Intent intent = new Intent("com.travel.tripkit.services.action.UPLOAD")
                .setClass(RuntimeEnvironment.getApplication(), UploadService.class)
                .putExtra("GalleryImage", image);
        // The service is created and sent one start command with flags 0 and start id 1. The work
        // may end on another thread, so the test then waits for the summary.
        Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        waitFor(() -> notification(1002) != null);
    }
}
