/*
 * Builds the home screen in onCreate in a fixed order: hook map pages, pick the layout by the
 * user's show_screen value, mark the screen as alive in AppCommon, then find the views and wire
 * them. Navigation drives the rest: every destination change swaps the header, and map and
 * messaging callbacks come back here through the listener interfaces to set badges or open chats.
 */
package com.pelbera.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.caltezo.util.ActivityUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbera.R;
import com.pelbera.activities.base.BaseHomeActivity;
import com.pelbera.activities.listeners.OnHomeActivityListener;
import com.pelbera.activities.listeners.OnMapCenterActivityListener;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.fragments.BaseFragment;
import com.pelbera.fragments.BaseMapCenterFragment;
import com.pelbera.fragments.HeaderFragment;
import com.pelbera.fragments.HomeHeaderFragment;
import com.pelbera.fragments.UserPermissionFragmentDialog;
import com.pelbera.fragments.homefragments.MoreFragment;

/**
 * Home screen: a header, the tab pages of the home_navigation graph in fragmentContainer and the
 * bottom tab bar. Photo gallery users get the video mode layout, everyone else the upload mode
 * one. The gallery tab has the home header (logo, help, upload), the other tabs the order's
 * header; the More item slides MoreFragment in over the tabs.
 */
public class HomeTabActivity extends BaseHomeActivity implements OnHomeActivityListener, OnMapCenterActivityListener {

    /**
     * Set in setUI and used by setListeners and the badge methods, so badges work only after
     * setUI.
     */
    private BottomNavigationView mNavigationBar;
    private NavController mNavController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before the fragments are restored, so a map page also gets this screen as
        // its listener after a restart.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull Context context) {
                if (fragment instanceof BaseMapCenterFragment) {
                    ((BaseMapCenterFragment) fragment).setOnMapCenterActivityListener(HomeTabActivity.this);
                }
            }
        }, true);
        super.onCreate(savedInstanceState);
        LoginCallResult userDetails = getUserDetails();
        // Without user details, or with any other show_screen value, the upload mode layout is
        // used.
        boolean videoMode = userDetails != null && "photo_gallery".equals(userDetails.getShow_screen());
        setContentView(videoMode ? R.layout.activity_home_tab_video_mode : R.layout.activity_home_tab_upload_mode);
        // Cleared again in onDestroy, so the flag is true while this screen exists.
        AppCommon.HOMEACTIVITY_CREATED = true;
        setUI();
        setListeners();
        // Brings the device token in the user's chat groups up to date.
        GroupsFCMTokenUpdateService.startTokenUpdate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppCommon.HOMEACTIVITY_CREATED = false;
    }

    /**
     * Finds the tab bar and the navigation controller of the host that the layout puts into
     * fragmentContainer.
     */
    @Override
    public void setUI() {
        mNavigationBar = findViewById(R.id.HomeNavigationBar);
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The cast and getNavController assume the layout puts a NavHostFragment in
        // fragmentContainer; otherwise this fails at start.
        mNavController = navHost.getNavController();
    }

    /**
     * The tab bar follows the navigation graph (NavigationUI), except the More item, which opens
     * MoreFragment and is not selected. Every page change picks the header.
     */
    @Override
    public void setListeners() {
        // Must come before the item listener below, which replaces the one this installs.
        NavigationUI.setupWithNavController(mNavigationBar, mNavController);
        mNavigationBar.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.tab_More) {
                showFragment(MoreFragment.getInstance());
                // Returning false leaves the current tab highlighted.
                return false;
            }
            // Returns whether navigation happened, which decides if the tapped item is shown as
            // selected.
            return NavigationUI.onNavDestinationSelected(item, mNavController);
        });
        mNavController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getId() == R.id.tab_Gallery) {
                setHeaderTTK();
            } else {
                // A new header is built on every change, but showHeader swaps it in only when the
                // kind differs.
                showHeader(new HeaderFragment());
            }
        });
    }

    @Override
    public void setData() {
    }

    @Override
    public void setBranding() {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Puts the header into homeHeader unless one of its kind is already there.
     */
    private void showHeader(BaseFragment header) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.homeHeader);
        // Comparing classes keeps an existing header, with its state, when moving between tabs
        // that share one; e.g. going from one non-gallery tab to another keeps the HeaderFragment.
        if (current == null || current.getClass() != header.getClass()) {
            // replace removes any other fragment in homeHeader.
            getSupportFragmentManager().beginTransaction().replace(R.id.homeHeader, header).commit();
        }
    }

    /**
     * Shows the home header with the agency logo, help and upload.
     */
    @Override
    public void setHeaderTTK() {
        showHeader(new HomeHeaderFragment());
    }

    @Override
    public void setMessagingView(int count) {
        setTabBadge(R.id.tab_Messaging, count);
    }

    @Override
    public void setMappingView(int count) {
        setTabBadge(R.id.tab_Mapping, count);
    }

    /**
     * Badges the documents tab with the number of documents of the stored order information.
     */
    @Override
    public void setDocumentCount() {
        OrderInfo orderInfo = APP_GTV.getPreferences().getOrderInfo();
        // No stored order information shows no badge.
        setTabBadge(R.id.tab_Documents, orderInfo != null ? orderInfo.getOrder_resources_count() : 0);
    }

    /**
     * Shows the count on the tab, or no badge for zero or less.
     */
    private void setTabBadge(int itemId, int count) {
        if (count > 0) {
            // getOrCreateBadge reuses the item's badge, so repeated counts update one badge; e.g.
            // 3 shows 3, and a later 0 removes it.
            mNavigationBar.getOrCreateBadge(itemId).setNumber(count);
        } else {
            mNavigationBar.removeBadge(itemId);
        }
    }

    /**
     * Opens the chat with the user. The text is not carried over: the chat starts with an empty
     * message box.
     */
    @Override
    public void onSendMessageTo(String msg_text, FirebaseUser orderAppUser) {
        Bundle bundle = new Bundle();
        // The user is passed as a Serializable under the key "FirebaseUser"; msg_text is not used.
        bundle.putSerializable("FirebaseUser", orderAppUser);
        ActivityUtils.getInstance().callIntent(ChatActivity.class, this, bundle);
    }

    /**
     * A traveller's pin was tapped on the map (firebaseUserSender; the receiver is the user the
     * map was opened for, if any): a dialog, shown with the map's transaction under the tag
     * "dialog" that the map clears, asks whether to write to that traveller and opens the chat on
     * yes.
     */
    @Override
    public void onSelectUser(FragmentTransaction fragmentTransaction, FirebaseUser firebaseUserSender, FirebaseUser firebaseUserReceiver) {
        final UserPermissionFragmentDialog dialog =
                UserPermissionFragmentDialog.newInstance("Send a message to " + firebaseUserSender.getFirstName() + "?");
        dialog.setOnMessageDialogListener(yes -> {
            // Closed before the chat opens, whichever answer was given.
            dialog.dismiss();
            if (yes) {
                // null is passed as the text, which onSendMessageTo ignores.
                onSendMessageTo(null, firebaseUserSender);
            }
        });
        // show commits the given transaction, so it must not have been committed before.
        dialog.show(fragmentTransaction, "dialog");
    }
}
