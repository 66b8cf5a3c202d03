/*
 * Drives the documents tab for an admin account. The tests list loose documents and folders,
 * create folders, add documents through the file picker, download and open files, and delete
 * entries, and they check each result on screen and in the backend's rows. The Before method signs
 * in, selects the tab and keeps the fragment and its ExpandableListView for the helpers. rows()
 * reads names from the list's child views, so a row only counts once it is laid out. The other
 * helpers find a row by name, read the names stored in the backend, answer the picker with a file
 * from the cache directory and confirm the delete dialog.
 */
package com.pelbera.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.caltezo.customcontrolls.ExEditText;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.pelbera.AppTestBase;
import com.pelbera.R;
import com.pelbera.SignIn;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.app_data.Constants;
import com.pelbera.fragments.homefragments.DocumentsFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** A tall screen, so that the list shows all its rows under the home's header. */
@Config(qualifiers = "h1600dp")
public class DocumentsFragmentTest extends AppTestBase {

    /**
     * All three are set by openDocumentsTab before each test and read by the helpers.
     */
    private HomeTabActivity home;
    private DocumentsFragment documents;
    private ExpandableListView list;

    /** Signs the order 1 admin in and selects the documents tab. */
    @Before
    public void openDocumentsTab() throws Exception {
        // Registers Picasso's provider by hand so that Picasso has a context before the screen
        // loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        home = SignIn.home("marta.rome", "Admin#2030");
        ((BottomNavigationView) home.findViewById(R.id.HomeNavigationBar)).setSelectedItemId(R.id.tab_Documents);
        // Switching tabs is navigation posted to the main looper, so it is idled before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        documents = (DocumentsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        list = documents.requireView().findViewById(R.id.listViewDocuments);
        // The list loads from the backend, so setup waits for three rows: two loose documents and
        // the Tickets folder.
        waitFor(() -> rows().size() == 3);
    }

    /** The names on the rows that the list shows, once a frame has laid it out. */
    private List<String> rows() {
        // Advancing the looper by 20 ms lets a frame lay out newly bound rows; without it, the
        // child views can lag behind the adapter's data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewFileName)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        // An absent name gives index -1, and getChildAt(-1) returns null, so a missing row fails
        // with NullPointerException.
        return list.getChildAt(rows().indexOf(name)).findViewById(R.id.DisplayFile);
    }

    private List<String> stored(String table) {
        // Folders are read by their name column and documents by original_file_name, both from
        // order 1's rows.
        return backend.rows(table, 1).stream().map(r -> r.get(table.equals("folders") ? "name" : "original_file_name").getAsString())
                .collect(Collectors.toList());
    }

    @Test
    public void listsLooseDocumentsAndFoldersWithTheirFiles() throws Exception {
        // Folders follow the loose documents; clicking Tickets expands it, and its file appears as
        // a fourth row.
        assertEquals(Arrays.asList("Itinerary.pdf", "Packing list.txt", "Tickets"), rows());
        row("Tickets").performClick();
        waitFor(() -> rows().size() == 4);
        assertEquals(Arrays.asList("Itinerary.pdf", "Packing list.txt", "Tickets", "Boarding pass.pdf"), rows());
    }

    @Test
    public void createsAFolderAndReloadsTheList() throws Exception {
        SaveFolderFragment dialog = askFolderName("Visas");
        waitFor(() -> rows().contains("Visas"));
        // A valid name closes the dialog: it is either being removed or already detached.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        // The backend now holds the existing Tickets folder and the new one.
        assertEquals(Arrays.asList("Tickets", "Visas"), stored("folders"));
    }

    @Test
    public void refusesABlankFolderName() throws Exception {
        SaveFolderFragment dialog = askFolderName("   ");
        ExEditText name = dialog.requireView().findViewById(R.id.viewEditFolderName);
        // A blank name puts an error on the field, keeps the dialog open and sends nothing to the
        // backend.
        assertEquals("Please enter Folder Name.", String.valueOf(name.getError()));
        assertTrue(dialog.isAdded());
        assertEquals(Arrays.asList("Tickets"), stored("folders"));
    }

    private SaveFolderFragment askFolderName(String name) {
        documents.requireView().findViewById(R.id.btnAddFolder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add button shows the dialog under the tag folder in the fragment's child manager;
        // the idle above lets that transaction commit.
        SaveFolderFragment dialog = (SaveFolderFragment) documents.getChildFragmentManager().findFragmentByTag("folder");
        ((ExEditText) dialog.requireView().findViewById(R.id.viewEditFolderName)).setText(name);
        dialog.requireView().findViewById(R.id.buttonOK).performClick();
        // Idling after OK runs the dialog's handling of the click before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void addsADocumentToTheOrderAndIntoAFolder() throws Exception {
        pickFile(documents.requireView().findViewById(R.id.btnAddDocument), "visa.txt", "Visa for Italy");
        waitFor(() -> rows().contains("visa.txt"));
        // The second file goes through the Tickets row's own add icon, so it should be stored
        // inside that folder.
        pickFile(list.getChildAt(rows().indexOf("Tickets")).findViewById(R.id.imageAddDocument), "train.txt", "Rome-Florence");
        waitFor(() -> stored("documents").contains("train.txt"));

        JsonObject train = backend.rows("documents", 1).stream()
                .filter(d -> d.get("original_file_name").getAsString().equals("train.txt")).findFirst().get();
        // folder_id shows the document went into the folder whose icon was tapped, and downloading
        // file_path gives back the text that was written.
        assertEquals(301, train.get("folder_id").getAsInt());
        assertEquals("Rome-Florence", download(train.get("file_path").getAsString()));
    }

    /** Taps the button and answers the file picker that it opens with a new file. */
    private void pickFile(View button, String name, String text) throws Exception {
        button.performClick();
        // The click starts a chooser for a result; its EXTRA_INTENT carries the GET_CONTENT
        // request.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        Intent get = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        // A real file is written to the cache directory and returned as a file Uri, standing in
        // for the content a picker would return.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Delivers RESULT_OK with the file's Uri as the answer to the picker request, which makes
        // the app upload it.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static String download(String url) throws Exception {
        // file_path holds a full URL, which the test opens directly.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void opensADocumentDownloadedThroughTheFileProvider() throws Exception {
        // The permission is granted up front so that tapping a document goes straight to the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // As on a device, the download folder lies in external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.SD_CARD_PATH).getParentFile().toPath());
        row("Itinerary.pdf").performClick();
        Intent[] chooser = new Intent[1];
        // The download finishes asynchronously, so the test polls until the activity starts the
        // chooser.
        waitFor(() -> (chooser[0] = shadowOf(home).getNextStartedActivity()) != null);

        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        File file = new File(Constants.SD_CARD_PATH + "TTK/Rome Discovery_1/Itinerary.pdf");
        // The data must be the FileProvider Uri for the downloaded file under this authority, not
        // a plain file Uri.
        assertEquals(FileProvider.getUriForFile(home, "com.travel.tripkit.pro.provider", file), view.getData());
        // The downloaded bytes must match the backend's source file exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/docs/itinerary.pdf")), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void twoDocumentsTappedInARowEachLandInTheirOwnFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        String folder = Constants.SD_CARD_PATH + "TTK/Rome Discovery_1/"; // tests share it: emptied first
        Files.deleteIfExists(Paths.get(folder + "Itinerary.pdf"));
        Files.deleteIfExists(Paths.get(folder + "Packing list.txt"));
        View itinerary = row("Itinerary.pdf");
        View packingList = row("Packing list.txt");
        itinerary.performClick();
        packingList.performClick();
        // opened adds up started activities across polls, because each getNextStartedActivity call
        // takes one intent off the queue; the wait ends when both taps have opened something.
        int[] opened = {0};
        waitFor(() -> (opened[0] += shadowOf(home).getNextStartedActivity() == null ? 0 : 1) == 2);

        // Each file holds its own source bytes, so the two back-to-back downloads did not write
        // into each other's file.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/docs/itinerary.pdf")), Files.readAllBytes(Paths.get(folder + "Itinerary.pdf")));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/docs/packing-list.txt")), Files.readAllBytes(Paths.get(folder + "Packing list.txt")));
    }

    @Test
    public void deletesADocumentAndAWholeFolder() throws Exception {
        // Deleting the Tickets folder also removes its file, so only Itinerary.pdf stays stored.
        confirmDelete("Packing list.txt");
        waitFor(() -> !rows().contains("Packing list.txt"));
        confirmDelete("Tickets");
        waitFor(() -> !rows().contains("Tickets"));

        assertEquals(Arrays.asList("Itinerary.pdf"), rows());
        assertEquals(Arrays.asList("Itinerary.pdf"), stored("documents"));
        assertTrue(stored("folders").isEmpty());
    }

    private void confirmDelete(String name) {
        // A long press opens the confirmation dialog tagged delete; the idle lets it attach before
        // its yes button is clicked.
        row(name).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserPermissionFragmentDialog dialog = (UserPermissionFragmentDialog) documents.getChildFragmentManager().findFragmentByTag("delete");
        dialog.requireView().findViewById(R.id.yesButton).performClick();
    }
}
