/*
 * Checks the upload limits against the backend. The device gallery lists the seeded photos,
 * filters them by date and stops the selection at the album's remaining space. The upload action
 * refuses a closed or full order with a dialog and starts no new screen. openGallery, tapUpload,
 * devicePhotos and backend are inherited from UploadTestBase, and dialogMessage reads the text of
 * the most recent AlertDialog.
 */
package com.pelbera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelbera.R;
import com.pelbera.adapters.GalleryAdapter;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_presenter.UploadPresenter;
import com.pelbera.fragments.HomeHeaderFragment;
import com.pelbera.services.UploadTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CustomGalleryActivityTest extends UploadTestBase {

    @Test
    public void uploadListsTheDevicePhotosByDateAndCapsTheSelectionAtTheSpaceLeft() throws Exception {
        backend.set("orders", 1, "max_allowed_photos", 5); // the trip has 3 photos: 2 left
        // day is one day in milliseconds, so the photos are dated now, three days ago and sixty
        // days ago; a last-week filter keeps the first two.
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        devicePhotos(now, now - 3 * day, now - 60 * day);

        CustomGalleryActivity gallery = openGallery("anna.rome", "Anna#2030");
        GridView grid = gallery.findViewById(R.id.gridViewGallery);
        assertEquals(3, grid.getAdapter().getCount());
        // All three checkboxes are tapped while only 2 slots are left: the third tap is refused,
        // which leaves 2 selected and shows the noSpace dialog.
        for (int i = 0; i < 3; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.checkBox).performClick();
        }
        assertEquals(2, ((GalleryAdapter) grid.getAdapter()).getSelectedImages().size());
        assertEquals(gallery.getString(R.string.noSpace), dialogMessage());

        Spinner filter = gallery.findViewById(R.id.spinnerFilter);
        filter.setSelection(2); // in the last week
        // The filter applies through posted work, so the looper is idled before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void uploadToAClosedOrderSaysTheCutOffHasPassed() throws Exception {
        backend.set("orders", 1, "allow_upload", false);

        HomeTabActivity home = tapUpload("anna.rome", "Anna#2030");

        assertEquals(home.getString(R.string.msg_CutOffDateMessage), dialogMessage());
        // No activity was started, so the gallery never opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void uploadWithTheAlbumFullSaysThereIsNoSpace() throws Exception {
        backend.set("orders", 1, "max_allowed_photos", 3);

        HomeTabActivity home = tapUpload("anna.rome", "Anna#2030");
        assertEquals(home.getString(R.string.noSpace), dialogMessage());

        // the header checks the space itself first; the presenter refuses the order as well
        ShadowDialog.reset();
        HomeHeaderFragment header = (HomeHeaderFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeHeader);
        new UploadPresenter(header, home).uploadImages(PreferenceKeeper.getInstance(home).getOrderInfo());
        // Because dialogs were reset above, this message can only come from a dialog the presenter
        // showed.
        assertEquals(home.getString(R.string.noSpace), dialogMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String dialogMessage() {
        // Idles first so that a dialog posted to the main looper is shown; with no AlertDialog
        // shown, the cast or the lookup fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
