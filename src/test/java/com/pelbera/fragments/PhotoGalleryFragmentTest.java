/*
 * Exercises the gallery tab of HomeTabActivity under Robolectric with native graphics, so images
 * fetched by Picasso decode to their real sizes. openGallery grants the media permission, signs a
 * user in and keeps the activity and the gallery's RecyclerView in fields that every helper reads:
 * cell, ids and adapter look at the grid, while details, keepsake and row look at the fragment in
 * MoreFragmentContainer. Every wait goes through settle, which moves the main looper's clock
 * between polls so delayed image hand-offs and network replies reach the views. Extra photos are
 * registered through the backend's upload endpoint, and results are checked in backend rows and
 * saved files.
 */
package com.pelbera.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbera.AppTestBase;
import com.pelbera.R;
import com.pelbera.SignIn;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.adapters.PhotoStaggeredGalleryAdapter;
import com.pelbera.app_data.Constants;
import com.pelbera.app_data.GtvPhoto;
import com.pelbera.fragments.homefragments.KeepsakeVideoFragment;
import com.pelbera.fragments.homefragments.PhotoDetailsFragment;
import com.pelbera.fragments.homefragments.PhotoGalleryFragment;
import com.pelbera.viewholders.StaggeredPhotoGalleryAdapterViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The gallery tab, reached from the login screen: the trip's photos, photo details, delete mode and
 * the keepsake videos of video mode, against the backend stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoGalleryFragmentTest extends AppTestBase {

    /**
     * Set by openGallery; every helper below reads it, so openGallery must run first in each test.
     */
    private HomeTabActivity home;
    /**
     * The gallery's RecyclerView, taken once the gallery fragment has a view.
     */
    private RecyclerView grid;

    @Test
    public void showsThePhotosNewestFirstPageByPageAndPullingDownReloads() throws Exception {
        // One full page of extra photos plus the three seeded ones gives PAGE_SIZE + 3 photos, so
        // a second page is needed.
        addPhotos(PhotoGalleryFragment.PAGE_SIZE);
        openGallery("anna.rome", "Anna#2030", false);

        settle(() -> cell(0) != null);
        // Scrolling to the last item of the first page must make the fragment load the next page.
        grid.scrollToPosition(PhotoGalleryFragment.PAGE_SIZE - 1);
        settle(() -> ids().size() == PhotoGalleryFragment.PAGE_SIZE + 3);
        // Newest first means the added photos, with the highest ids, fill page one and the seeded
        // 103, 102 and 101 follow on page two.
        assertEquals(List.of(103, 102, 101), ids().subList(PhotoGalleryFragment.PAGE_SIZE, PhotoGalleryFragment.PAGE_SIZE + 3));
        grid.scrollToPosition(PhotoGalleryFragment.PAGE_SIZE + 2);
        // The last cell is checked once Picasso has set a bitmap; its width of 64 matches the
        // served image.
        settle(() -> cell(PhotoGalleryFragment.PAGE_SIZE + 2) != null
                && cell(PhotoGalleryFragment.PAGE_SIZE + 2).getImgPicture().getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) cell(PhotoGalleryFragment.PAGE_SIZE + 2).getImgPicture().getDrawable()).getBitmap().getWidth());

        // After one more photo and a refresh, the list restarts from page one: its head is the
        // newest id and it holds exactly PAGE_SIZE items instead of appending.
        addPhotos(1);
        gallery().onRefresh();
        settle(() -> ids().get(0) == maxPhotoId());
        assertEquals(PhotoGalleryFragment.PAGE_SIZE, ids().size());
    }

    @Test
    public void aTappedPhotoOpensInItsDetailsWhereDownloadSavesItAndShareSendsIt() throws Exception {
        // Constants.SD_CARD_PATH and FileProvider's roots are kept for the whole JVM, while each
        // test gets new storage: this test's storage goes where they point.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.SD_CARD_PATH).getParent());
        // FileProvider keeps its path strategies per authority in the static sCache; clearing it
        // by reflection makes the provider rebuild its roots against this test's storage
        // directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        openGallery("anna.rome", "Anna#2030", false);
        settle(() -> cell(0) != null);

        cell(0).getImgPicture().performClick();
        // Tapping a cell opens PhotoDetailsFragment; the wait also needs row 0's download button
        // to carry a tag under its own id before it is tapped.
        settle(() -> details() != null && row(0) != null && row(0).findViewById(R.id.btnDownload).getTag(R.id.btnDownload) != null);
        row(0).findViewById(R.id.btnDownload).performClick();
        // Decoding the saved bytes and checking 48 by 64 shows that a complete image was written
        // to the trip's folder.
        File saved = new File(Constants.SD_CARD_PATH + "TTK/Rome Discovery_1/trevi.png");
        settle(saved::exists);
        byte[] bytes = Files.readAllBytes(saved.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(48, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());

        // Share starts a chooser whose inner intent streams a content URI under the app's
        // FileProvider authority, pointing at the saved file.
        row(0).findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.travel.tripkit.pro.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("trevi.png"));
    }

    @Test
    public void videoModePhotoDetailsDownloadIsTappedOnTheScreenAboveTheTabBar() throws Exception {
        openGallery("carla.lisbon", "Carla#2030", false);
        settle(() -> cell(0) != null);

        cell(0).getImgPicture().performClick();
        // The details screen counts as ready once its large image holds a bitmap.
        settle(() -> details() != null && details().getView() != null
                && ((ImageView) details().getView().findViewById(R.id.imageViewDownload)).getDrawable() instanceof BitmapDrawable);
        // tapOnScreen sends the touch to whatever view is on top at the button's place, so the
        // test fails if the tab bar covers the button.
        tapOnScreen(details().getView().findViewById(R.id.btnDownload));
        File saved = new File(Constants.SD_CARD_PATH + "TTK/Lisbon Walkers_2/tram.png");
        settle(saved::exists);
    }

    /** Touches the screen where the view shows, so that whatever lies over it takes the tap. */
    private void tapOnScreen(View view) {
        int[] at = new int[2];
        // Window coordinates fit because the touch is dispatched to the decor view, whose origin
        // is the window's.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP at the view's centre, sharing one event time, form a click.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        // A view answers a touch click by posting its click handling, so the looper must run
        // before the result can be seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteRemovesTheCheckedOwnPhotosAndTheGalleryShowsTheRest() throws Exception {
        enterDeleteMode();
        assertEquals(View.VISIBLE, gallery().getView().findViewById(R.id.btnDelete).getVisibility());

        // Cell 2 holds id 101, the signed-in user's own photo among the three seeded ones.
        cell(2).getChkImg().performClick();
        gallery().getView().findViewById(R.id.btnDelete).performClick();

        // Deleting it leaves ids 103 and 102 in the grid and two rows in the backend, and the
        // delete button is hidden again.
        settle(() -> ids().size() == 2);
        assertEquals(List.of(103, 102), ids());
        assertEquals(2, backend.rows("photos", 1).size());
        assertEquals(View.GONE, gallery().getView().findViewById(R.id.btnDelete).getVisibility());
    }

    @Test
    public void ownPhotoCanBeSelectedForDeleteButAnotherTravellersCannot() throws Exception {
        enterDeleteMode();

        // A check on another traveller's photo is undone and the activity's API message says why.
        cell(1).getChkImg().performClick();
        assertFalse(cell(1).getChkImg().isChecked());
        assertEquals("You can only delete your own photos.", home.getApiMessage());

        cell(2).getChkImg().performClick();
        assertTrue(cell(2).getChkImg().isChecked());
        // Only the own photo, id 101, ends up in the adapter's delete list.
        assertEquals(List.of(101), idsOf(adapter().getDeleteImages()));
    }

    @Test
    public void videoModeShowsTheKeepsakeVideosWithPlayDownloadAndShare() throws Exception {
        openGallery("carla.lisbon", "Carla#2030", false);
        // The adapter being set shows the gallery's first reply has arrived.
        settle(() -> adapter() != null);
        String video = backend.baseUrl() + "files/videos/trip.mp4";

        // In video mode the gallery layout opens KeepsakeVideoFragment in MoreFragmentContainer.
        gallery().getView().findViewById(R.id.galleryLayout).performClick();
        settle(() -> keepsake() != null && keepsake().getView() != null);
        View screen = keepsake().getView();
        screen.findViewById(R.id.imageViewPlay).performClick();
        ShadowVideoView player = shadowOf((android.widget.VideoView) screen.findViewById(R.id.videoView));
        // Play loads the order's keepsake URL and starts it.
        assertEquals(video, player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        screen.findViewById(R.id.btnDownload).performClick();
        File saved = new File(Constants.SD_CARD_PATH + "TTK/Lisbon Walkers_2/trip.mp4");
        // The download counts as done only when the saved length equals the served file's, so a
        // partial write keeps the wait polling.
        settle(() -> saved.length() == new File("stubs/data/files/videos/trip.mp4").length());

        screen.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Share sends the video's URL as text rather than attaching the file.
        assertEquals(video, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Anna, going on the trip, long-presses a photo once the order information is stored (it decides
     * whether the gallery's cells get the long press).
     */
    private void enterDeleteMode() throws Exception {
        // The true argument signs the user in as going on the trip.
        openGallery("anna.rome", "Anna#2030", true);
        // Order information must be stored first; the adapter loaded before that may lack the long
        // press.
        settle(() -> home.APP_GTV.getPreferences().getOrderInfo() != null && adapter() != null);
        PhotoStaggeredGalleryAdapter loaded = adapter();
        gallery().onRefresh();
        // Waiting for a different adapter instance after the refresh ensures the cells were
        // rebuilt once the order information was known.
        settle(() -> adapter() != loaded && cell(2) != null);
        cell(0).getImgPicture().performLongClick();
        // Delete mode shows as a visible checkbox; cell 2, the last seeded cell, is the one waited
        // on.
        settle(() -> cell(2) != null && cell(2).getChkImg().getVisibility() == View.VISIBLE);
    }

    /**
     * As waitFor, with Robolectric's clock moving too: Picasso hands finished loads to the screen
     * after a delay.
     */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        // Each poll advances the looper clock by 50 ms and runs the tasks due before testing the
        // condition, so delayed posts keep firing while waitFor repeats.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private void openGallery(String username, String password, boolean goingOnTrip) throws Exception {
        // Granting the media permission up front lets the gallery load without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home = Robolectric.buildActivity(HomeTabActivity.class, SignIn.as(username, password, goingOnTrip)).setup().get();
        // The gallery fragment and its view must both exist before the grid can be read.
        settle(() -> gallery() != null && gallery().getView() != null);
        grid = gallery().getView().findViewById(R.id.gridViewGallery);
    }

    /**
     * Registers photos of Ben's as the stand-in does for uploads.
     */
    private void addPhotos(int count) throws Exception {
        // Uploads go to order 1 as app user 13, signed with that user's token; the nanoTime suffix
        // keeps each title unique across calls.
        String token = backend.issueToken("ben.rome");
        for (int i = 0; i < count; i++) {
            HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl()
                    + "mobile/v1/saveOrderImageByMobile/1?order_app_user_id=13&file_title=extra" + i + "-" + System.nanoTime() + ".png").openConnection();
            post.setRequestMethod("POST");
            post.setRequestProperty("Authorization", "Bearer " + token);
            // Opening the input stream sends the request and waits for the reply, and it throws on
            // an error status, failing the test; closing it releases the connection.
            post.getInputStream().close();
        }
    }

    private int maxPhotoId() {
        // The highest id among order 1's photo rows, which newest-first order puts at the top;
        // getAsInt throws when the order has no photos.
        return backend.rows("photos", 1).stream().mapToInt(p -> p.get("id").getAsInt()).max().getAsInt();
    }

    private PhotoGalleryFragment gallery() {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The gallery is whatever destination the nav host shows now; null before any is shown,
        // and the cast fails if another destination is on top.
        return (PhotoGalleryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private PhotoStaggeredGalleryAdapter adapter() {
        return (PhotoStaggeredGalleryAdapter) grid.getAdapter();
    }

    private List<Integer> ids() {
        // An empty list before the grid has an adapter, so polls can compare sizes before the
        // first reply.
        return adapter() == null ? new ArrayList<>() : idsOf(adapter().getSlideInfoArrayList());
    }

    private static List<Integer> idsOf(List<GtvPhoto> photos) {
        List<Integer> ids = new ArrayList<>();
        photos.forEach(photo -> ids.add(photo.getId()));
        return ids;
    }

    private StaggeredPhotoGalleryAdapterViewHolder cell(int position) {
        // Null while the position is not laid out, which is why the waits test cell(...) != null
        // first.
        return (StaggeredPhotoGalleryAdapterViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    private PhotoDetailsFragment details() {
        // details and keepsake read the same container; each cast only holds while that fragment
        // is the one shown.
        return (PhotoDetailsFragment) home.getSupportFragmentManager().findFragmentById(R.id.MoreFragmentContainer);
    }

    private KeepsakeVideoFragment keepsake() {
        return (KeepsakeVideoFragment) home.getSupportFragmentManager().findFragmentById(R.id.MoreFragmentContainer);
    }

    private View row(int position) {
        ListView list = details().getView().findViewById(R.id.detailPhotosList);
        // ListView keeps children only for the visible rows, so the adapter position is offset by
        // the first visible one; the result is null when the row is off screen.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
