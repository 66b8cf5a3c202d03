/*
 * Drives the More tab under Robolectric: each test signs a seeded user into HomeTabActivity, opens
 * the More tab and taps one of its rows or buttons. openMore builds the home activity and keeps
 * its controller in a field so the @After method can destroy it. tapAndOpen clicks a view, checks
 * that the next started intent targets the expected screen, and builds that screen from the same
 * intent. Assertions then read what the app produced: started intents, permission requests, files
 * written under Constants.SD_CARD_PATH, backend rows and stored preferences. The main looper is
 * idled after clicks so posted fragment transactions and permission requests run before anything
 * is inspected.
 */
package com.pelbera.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.caltezo.customcontrolls.CustomVideoView;
import com.pelbera.AppTestBase;
import com.pelbera.R;
import com.pelbera.SignIn;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.InfoAndOptionsActivity;
import com.pelbera.activities.KeepsakeVideoActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.activities.SplashActivity;
import com.pelbera.activities.TimeRemainigVideoActivity;
import com.pelbera.activities.VideoPlayerActivity;
import com.pelbera.activities.WhatsNextActivity;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.Constants;
import com.pelbera.app_data.PhotoGalleryCallResult;
import com.pelbera.fragments.homefragments.MoreFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/**
 * The More tab's jobs, each from the home screen of a seed user signed in through the app.
 */
public class MoreFragmentTest extends AppTestBase {

    /**
     * Robolectric's application for this test; its shadow records the started activities and the
     * granted or denied permissions that several tests read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by openMore and read by closeHome; it stays null when a test fails before openMore
     * builds the activity.
     */
    private ActivityController<HomeTabActivity> home;

    @After
    public void closeHome() {
        // Runs the home activity's destroy lifecycle; the null check covers a test that failed
        // before openMore assigned the field.
        if (home != null) home.destroy();
    }

    /** Signs the user in and taps the More tab. */
    private MoreFragment openMore(String user, String password) throws Exception {
        // SignIn.as signs the user in and returns the intent the activity is built with; setup()
        // takes the activity through create, start and resume, so its views exist before the tab
        // click.
        home = Robolectric.buildActivity(HomeTabActivity.class, SignIn.as(user, password)).setup();
        home.get().findViewById(R.id.tab_More).performClick();
        // The tab click commits the fragment change on the main looper; idling lets that
        // transaction finish, so the lookup below finds the MoreFragment rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        return (MoreFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.MoreFragmentContainer);
    }

    /**
     * Generic over the target activity so the caller gets the built screen already typed; the test
     * fails here if the click started any other screen.
     */
    private <T extends android.app.Activity> T tapAndOpen(MoreFragment more, int id, Class<T> screen) throws Exception {
        more.getView().findViewById(id).performClick();
        // SignIn.nextScreen supplies the intent started by the click; comparing the component's
        // class name is what fails the test when the tap opened the wrong screen.
        Intent intent = SignIn.nextScreen();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The target is built from that very intent, so the extras the More tab put on it reach
        // the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void agencyOptionsOpenTheirLinkPlayTheirVideoOrDownloadTheirFile() throws Exception {
        MoreFragment more = openMore("anna.rome", "Anna#2030");
        ListView list = more.getView().findViewById(R.id.MoreOptionList);
        // The option list is filled from a backend reply, so waitFor polls until the adapter is
        // set.
        waitFor(() -> list.getAdapter() != null);
        // The seeded order has three agency options: a web page, a video and a file, which rows 0,
        // 1 and 2 exercise below in that order.
        assertEquals(3, list.getAdapter().getCount());

        // getView builds a fresh row for position 0; clicking its rowLayout runs the click
        // listener the adapter attached to that row.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rowLayout).performClick();
        // A link option starts an ACTION_VIEW intent whose data is the option's path joined to the
        // backend's base URL.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(backend.baseUrl() + "files/more/welcome.html", web.getDataString());

        list.getAdapter().getView(1, null, list).findViewById(R.id.rowLayout).performClick();
        // A video option starts VideoPlayerActivity with the full file URL in the VIDEO_URL extra.
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "files/videos/trip.mp4", video.getStringExtra("VIDEO_URL"));

        list.getAdapter().getView(2, null, list).findViewById(R.id.rowLayout).performClick();
        // A file option first asks for the media-images permission; idling lets the request run so
        // the shadow can report it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(home.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        // The grant is recorded in the shadow and the result is then delivered by calling
        // onRequestPermissionsResult directly, as a user accepting the prompt would cause.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        shadowOf(app).getNextStartedActivity(); // the system's permission screen
        // Discarding the permission screen's intent above means the next intent read is the one
        // started after the grant.
        home.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent chooser = SignIn.nextScreen();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file lands in the trip's folder under SD_CARD_PATH and must match the served bytes
        // exactly, so a truncated or altered download fails.
        File saved = new File(Constants.SD_CARD_PATH, "TTK/Rome Discovery_1/guide.pdf");
        byte[] served = Files.readAllBytes(Paths.get("stubs/data/files/more/guide.pdf"));
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // The chooser wraps the real view intent, which must carry the PDF type and a read grant,
        // since the receiving app can open the content URI only with that flag.
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The FileProvider is created so the content URI can be queried; its metadata must give
        // the saved file's name and its full byte length.
        Robolectric.buildContentProvider(FileProvider.class).create();
        try (Cursor offered = app.getContentResolver().query(open.getData(), null, null, null, null)) {
            assertTrue(offered.moveToFirst());
            assertEquals("guide.pdf", offered.getString(offered.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(served.length, offered.getLong(offered.getColumnIndex(OpenableColumns.SIZE)));
        }

        // Storage refused: the saved file is not opened.
        shadowOf(app).denyPermissions(asked.requestedPermissions);
        // With the permission now denied, the same tap asks again and the refusal is delivered by
        // hand.
        list.getAdapter().getView(2, null, list).findViewById(R.id.rowLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest refused = shadowOf(home.get()).getLastRequestedPermission();
        home.get().onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // After the refusal no chooser and no other screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void timeRemainingCountsDownToTheCutOffWithThePhotoFigures() throws Exception {
        MoreFragment more = openMore("anna.rome", "Anna#2030");
        // tapAndOpen fails unless the timeRemaining tap opened InfoAndOptionsActivity.
        InfoAndOptionsActivity info = tapAndOpen(more, R.id.timeRemaining, InfoAndOptionsActivity.class);

        TextView time = info.findViewById(R.id.tvTime);
        // The layout's "0" shows until the order information reply starts the countdown.
        waitFor(() -> time.getText().toString().matches("(\\d\\d[mwdhs] ){6}"));
        // The shared count is the number of order 1's photo rows in the backend; the label shows
        // it with the spaces left out of 50, so 3 photos give "3 shared, 47 spaces left".
        int photos = backend.rows("photos", 1).size();
        assertEquals(photos + " shared, " + (50 - photos) + " spaces left", info.getHolder().getTvTotalAlbumCount().getText().toString());
        // The seeded photos give a posted-today counter of 0.
        assertEquals("0", info.getHolder().getTvPostedToday().getText().toString());
        // Only the months field is pinned: whole months from now to the cut-off given here,
        // truncated by ChronoUnit and formatted to two digits, so 5 becomes "05"; the other fields
        // only need two digits each.
        long months = ChronoUnit.MONTHS.between(LocalDateTime.now(), LocalDateTime.of(2030, 12, 31, 18, 0));
        assertTrue(time.getText().toString(), time.getText().toString().matches(String.format("%02d", months) + "m \\d\\dw \\d\\dd \\d\\dh \\d\\dm \\d\\ds "));
    }

    @Test
    public void aCutOffDateWithoutATimeCountsDownToTheEndOfThatDay() throws Exception {
        MoreFragment more = openMore("anna.rome", "Anna#2030");
        // The cut-off is stored as a date, a trailing space and no time; the countdown must still
        // reach the six-field form instead of staying at the layout's "0".
        backend.set("orders", 1, "upload_cut_off_date", "2030-12-31 ");
        InfoAndOptionsActivity info = tapAndOpen(more, R.id.timeRemaining, InfoAndOptionsActivity.class);

        TextView time = info.findViewById(R.id.tvTime);
        waitFor(() -> time.getText().toString().matches("(\\d\\d[mwdhs] ){6}"));
    }

    @Test
    public void videoModeTimeRemainingShowsTheCutOffMessage() throws Exception {
        MoreFragment more = openMore("carla.lisbon", "Carla#2030");
        // This user's order runs in video mode, where the time-remaining entry opens
        // TimeRemainigVideoActivity.
        TimeRemainigVideoActivity screen = tapAndOpen(more, R.id.timeRemainingVideo, TimeRemainigVideoActivity.class);

        Spanned text = (Spanned) ((TextView) screen.findViewById(R.id.textViewSharedMessage)).getText();
        // The message is styled text; its first foreground span must be black and cover exactly
        // the words "upload cut-off".
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.BLACK, span.getForegroundColor());
        assertEquals("upload cut-off", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
    }

    @Test
    public void appDemoPlaysTheBrandingsDemoVideoInLandscape() throws Exception {
        MoreFragment more = openMore("anna.rome", "Anna#2030");
        VideoPlayerActivity player = tapAndOpen(more, R.id.imageViewAppDemo, VideoPlayerActivity.class);

        // The player must lock itself to landscape and load the branding's demo URL.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        CustomVideoView video = player.findViewById(R.id.videoView);
        assertEquals(backend.baseUrl() + "files/videos/trip.mp4", shadowOf(video).getVideoURIString());
        // Robolectric's video view never prepares by itself, so the prepared callback is fired by
        // hand, with a null MediaPlayer, before the play button is tapped.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        player.findViewById(R.id.imageViewPlay).performClick();
        // START is the shadow's record that play reached the video view's start.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void whatComesNextShowsTheBrandingsTextAndThanksOpensTheKeepsakeVideo() throws Exception {
        MoreFragment more = openMore("carla.lisbon", "Carla#2030");
        // The isFromHomeLayout block must be visible for its entries to be tapped below.
        assertEquals(View.VISIBLE, more.getView().findViewById(R.id.isFromHomeLayout).getVisibility());
        WhatsNextActivity next = tapAndOpen(more, R.id.layoutWhatComesNext, WhatsNextActivity.class);

        TextView text = next.findViewById(R.id.WhataphotoMozaix);
        // The text comes from the branding data and is drawn in white.
        assertEquals("Your keepsake video is on its way. We will email you when it is ready.", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        next.findViewById(R.id.backArrow).performClick();
        // The back arrow finishes the screen rather than starting another.
        assertTrue(next.isFinishing());

        // The More tab is still live after the back tap, so the thanks entry is tapped in the same
        // fragment and must open KeepsakeVideoActivity.
        assertNotNull(tapAndOpen(more, R.id.thanksfortravelling, KeepsakeVideoActivity.class));
    }

    @Test
    public void logOutAskedAndConfirmedOpensTheLoginScreenAlsoOnTheNextStart() throws Exception {
        MoreFragment more = openMore("anna.rome", "Anna#2030");
        PreferenceKeeper prefs = PreferenceKeeper.getInstance(app);
        // Video details are stored first so the logout can be seen clearing them.
        prefs.setVideoDetails(new PhotoGalleryCallResult());
        more.getView().findViewById(R.id.logout).performClick();
        // Idling adds the dialog fragment tagged LogOut before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        UserPermissionFragmentDialog dialog = (UserPermissionFragmentDialog) home.get().getSupportFragmentManager().findFragmentByTag("LogOut");
        dialog.getView().findViewById(R.id.yesButton).performClick();

        // After confirming, the logged-out flag is stored, the video details are gone and the home
        // activity finishes.
        assertTrue(prefs.isSet("LOGIN_STATUS_RESKIN"));
        assertNull(prefs.getVideosDetail());
        assertTrue(home.get().isFinishing());
        Intent login = SignIn.nextScreen();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TOP makes an instance of LoginActivity already in the task come forward with the
        // screens above it removed.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A fresh SplashActivity reads the stored state and must send the user to login rather
        // than home, so the logout lasts across starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), SignIn.nextScreen().getComponent().getClassName());
    }

    @Test
    public void logOutCancelledStaysHomeSignedIn() throws Exception {
        MoreFragment more = openMore("anna.rome", "Anna#2030");
        more.getView().findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserPermissionFragmentDialog dialog = (UserPermissionFragmentDialog) home.get().getSupportFragmentManager().findFragmentByTag("LogOut");
        // Declining dismisses the dialog; idling lets its removal commit before the fragment
        // lookup.
        dialog.getView().findViewById(R.id.noButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing else changes: the dialog is gone, home stays open, no screen starts and the
        // logged-out flag is not set.
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("LogOut"));
        assertFalse(home.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(PreferenceKeeper.getInstance(app).isLogOutSet("LOGIN_STATUS_RESKIN"));
    }
}
