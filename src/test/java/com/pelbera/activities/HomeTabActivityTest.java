/*
 * Exercises the home screen after sign-in: the header and logo, the order information and upload
 * limit, the bottom tabs with their pages and headers, and the help routes. Each test builds
 * HomeTabActivity through home(), which resets two AppCommon statics and keeps the controller so
 * that closeHome can destroy it afterwards. in() finds the fragment in a container of the
 * activity, and tabPage() finds the page that the NavHostFragment shows. Screens that a click
 * starts are read with SignIn.nextScreen and then built by hand with Robolectric.
 */
package com.pelbera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.caltezo.activities.WebActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbera.AppTestBase;
import com.pelbera.R;
import com.pelbera.SignIn;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.fragments.HeaderFragment;
import com.pelbera.fragments.HomeHeaderFragment;
import com.pelbera.fragments.homefragments.DocumentsFragment;
import com.pelbera.fragments.homefragments.MappingFragment;
import com.pelbera.fragments.homefragments.MessagingFragment;
import com.pelbera.fragments.homefragments.MoreFragment;
import com.pelbera.fragments.homefragments.PhotoGalleryFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTabActivityTest extends AppTestBase {

    /**
     * Set by home() and destroyed after each test; it stays null if a test never builds the
     * screen.
     */
    private ActivityController<HomeTabActivity> home;

    /** The home screen after signing in; AppCommon's statics start as in a fresh process. */
    private HomeTabActivity home(String username, String password) throws InterruptedException {
        // Statics outlive a test in the same JVM, so they are reset to the values a fresh process
        // starts with. The order test expects MAX_UPLOAD_COUNT to change from 6 to 5, which a
        // leftover 5 could not show.
        AppCommon.HOMEACTIVITY_CREATED = false;
        AppCommon.MAX_UPLOAD_COUNT = 6;
        home = Robolectric.buildActivity(HomeTabActivity.class, SignIn.as(username, password)).setup();
        return home.get();
    }

    /** Closes home, which takes the shared MoreFragment with it. */
    @After
    public void closeHome() {
        // The null check covers a test that failed before home() ran.
        if (home != null) home.destroy();
    }

    private static Fragment in(HomeTabActivity home, int containerId) {
        return home.getSupportFragmentManager().findFragmentById(containerId);
    }

    private static Fragment tabPage(HomeTabActivity home) {
        // Tab pages live in the NavHostFragment's child manager, so the page on show is its
        // primary navigation fragment rather than a fragment in the activity's manager.
        return ((NavHostFragment) in(home, R.id.fragmentContainer)).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeShowsTheHeaderWithTheAgencyLogoAndTheTabBar() throws Exception {
        HomeTabActivity home = home("anna.rome", "Anna#2030");

        assertTrue(AppCommon.HOMEACTIVITY_CREATED);
        assertTrue(in(home, R.id.homeHeader) instanceof HomeHeaderFragment);
        ImageView logo = home.findViewById(R.id.logo_splash);
        // The logo loads asynchronously, so the test polls until a drawable is set.
        waitFor(() -> logo.getDrawable() != null);
        BottomNavigationView bar = home.findViewById(R.id.HomeNavigationBar);
        // Five menu items: the four tab pages plus More.
        assertEquals(5, bar.getMenu().size());
        assertTrue(tabPage(home) instanceof PhotoGalleryFragment);
    }

    @Test
    public void orderInformationIsStoredAndSetsTheUploadLimitAndButton() throws Exception {
        HomeTabActivity home = home("anna.rome", "Anna#2030");

        // Order information arrives from a backend call after setup, so the test waits until it is
        // stored.
        waitFor(() -> PreferenceKeeper.getInstance(home).getOrderInfo() != null);
        OrderInfo info = PreferenceKeeper.getInstance(home).getOrderInfo();
        // The expected values come from the backend's rows: with 50 slots, for example, 3 stored
        // photos give an image count of 3 and 47 left.
        int photos = backend.rows("photos", 1).size();
        assertEquals(photos, info.getImages_count());
        assertEquals(50 - photos, info.getSpace_left());
        assertEquals("ttk-photos", info.getAws_bucket());
        assertEquals("orders/1/images/", info.getOrder_images_path());
        assertTrue(info.isAllowUpload());
        // The limit was set to 6 in home(), so a value of 5 shows that loading the order changed
        // it.
        assertEquals(5, AppCommon.MAX_UPLOAD_COUNT);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnUploadPhotos).getVisibility());
    }

    @Test
    public void eachTabShowsItsScreenAndMoreSlidesInOverThem() throws Exception {
        HomeTabActivity home = home("anna.rome", "Anna#2030");
        BottomNavigationView bar = home.findViewById(R.id.HomeNavigationBar);
        int[] tabs = {R.id.tab_Documents, R.id.tab_Messaging, R.id.tab_Mapping, R.id.tab_Gallery};
        Class<?>[] pages = {DocumentsFragment.class, MessagingFragment.class, MappingFragment.class, PhotoGalleryFragment.class};
        Class<?>[] headers = {HeaderFragment.class, HeaderFragment.class, HeaderFragment.class, HomeHeaderFragment.class};

        // Each tab is selected and the looper is idled so that navigation commits; then both the
        // page and the fragment in homeHeader are checked, and only the gallery tab uses
        // HomeHeaderFragment.
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], tabPage(home).getClass());
            assertEquals(headers[i], in(home, R.id.homeHeader).getClass());
        }
        // More is not kept as the selected tab: its fragment opens in MoreFragmentContainer while
        // the bar stays on Gallery, the last tab selected in the loop.
        bar.setSelectedItemId(R.id.tab_More);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(in(home, R.id.MoreFragmentContainer) instanceof MoreFragment);
        assertEquals(R.id.tab_Gallery, bar.getSelectedItemId());
    }

    @Test
    public void helpOpensTheHelpScreenWhoseFaqOpensTheWebPage() throws Exception {
        HomeTabActivity home = home("anna.rome", "Anna#2030");

        home.findViewById(R.id.Help).performClick();
        // The click only asks for the screen; the test builds it from the returned intent to
        // continue.
        Intent help = SignIn.nextScreen();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        helpScreen.findViewById(R.id.btnFAQ).performClick();
        Intent faq = SignIn.nextScreen();
        assertEquals(WebActivity.class.getName(), faq.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, faq).setup().get();
        WebView page = web.findViewById(R.id.webViewHtml);
        // Only the path's end is compared, which leaves the base URL out of the check.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/mobile/v1/faqs/ttk"));
    }

    @Test
    public void galleryTravellersGetTheKeepsakeVideoHelp() throws Exception {
        // This account's Help leads to the keepsake video help screen instead of HelpActivity.
        HomeTabActivity home = home("carla.lisbon", "Carla#2030");

        home.findViewById(R.id.Help).performClick();
        Intent help = SignIn.nextScreen();
        assertEquals(HelpKeepsakeVideoActivity.class.getName(), help.getComponent().getClassName());
        HelpKeepsakeVideoActivity screen = Robolectric.buildActivity(HelpKeepsakeVideoActivity.class, help).setup().get();
        screen.findViewById(R.id.backArrow).performClick();
        // The back arrow finishes the screen rather than starting another.
        assertTrue(screen.isFinishing());
    }
}
