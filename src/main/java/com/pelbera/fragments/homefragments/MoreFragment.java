/*
 * Shows a slide-up "more" panel. onViewCreated binds the views, wires the clicks and then chooses
 * which sections to show from the "IS_FOLLOWING_FROM_HOME" preference, the user's show_screen
 * value and the admin flag. It then asks a MorePresenter for the order's extra buttons, and the
 * answer comes back through setMoreInformation, which fills a list. Tapping an entry opens its
 * link, plays an mp4 or mov file, or, once storage permission is granted, opens a cached file or
 * has DownloadPresenter fetch it and hand the path back through showDownloadPath to openDocument.
 * Logout asks for confirmation in a dialog before it clears the video details and starts
 * LoginActivity.
 */
package com.pelbera.fragments.homefragments;

import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import com.caltezo.permissions.StoragePermission;
import com.caltezo.permissions.onPermissionListener;
import com.caltezo.util.ActivityUtils;
import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.InfoAndOptionsActivity;
import com.pelbera.activities.KeepsakeVideoActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.activities.TimeRemainigVideoActivity;
import com.pelbera.activities.VideoPlayerActivity;
import com.pelbera.activities.WhatsNextActivity;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.adapters.MoreOptionsAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.Constants;
import com.pelbera.app_data.MoreOptions;
import com.pelbera.app_data.Options;
import com.pelbera.app_data.OptionsData;
import com.pelbera.app_presenter.DownloadPresenter;
import com.pelbera.app_presenter.MorePresenter;
import com.pelbera.app_view.DownloadView;
import com.pelbera.app_view.MoreView;
import com.pelbera.fragments.BaseFragment;
import com.pelbera.fragments.UserPermissionFragmentDialog;
import com.pelbera.listeners.OnSelectListener;

import java.io.File;

public class MoreFragment extends BaseFragment implements MoreView, DownloadView {

    private static MoreFragment instance;
    /**
     * Bound in setUI; setListeners and setData read these, so setUI has to run before them.
     */
    private LinearLayout appDemo, WhatsComeNext, isFromHomeLayout, LayoutVideoModeGoingOnTrip, LayoutMoreUploadMode;
    private LinearLayout timeRemaining;
    private LinearLayout timeRemainingVideo;
    private RelativeLayout logout;
    /**
     * Rebuilt on every logout tap by setLogOutMessageDialogFragment; the listener reads
     * MESSAGE_DIALOG_LOGOUT to dismiss the dialog.
     */
    public UserPermissionFragmentDialog.OnMessageDialogListener DIALOG_LISTENER_LOGOUT;
    public UserPermissionFragmentDialog MESSAGE_DIALOG_LOGOUT;


    /**
     * Creates one shared instance lazily. The close actions remove whatever this returns, so they
     * close this fragment only while it is the stored instance.
     */
    public static MoreFragment getInstance() {
        if (instance == null) {
            instance = new MoreFragment();
        }
        return instance;
    }

    /**
     * The shared instance goes with the fragment; the next getInstance makes another.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Marks this fragment as current on every change of the hint, whether it becomes visible or
     * hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setCurrentFragment(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: setListeners and setData use the fields that setUI binds.
        setUI();
        setListeners();
        setData();
    }

    @Override
    public void setUI() {
        // The options list stays hidden until setMoreInformation receives at least one button.
        getView().findViewById(R.id.viewMoreOptions).setVisibility(View.GONE);
        appDemo = getView().findViewById(R.id.imageViewAppDemo);
        WhatsComeNext = getView().findViewById(R.id.layoutWhatComesNext);
        timeRemaining = getView().findViewById(R.id.timeRemaining);
        timeRemainingVideo = getView().findViewById(R.id.timeRemainingVideo);
        logout = getView().findViewById(R.id.logout);
        isFromHomeLayout = getView().findViewById(R.id.isFromHomeLayout);
        LayoutVideoModeGoingOnTrip = getView().findViewById(R.id.LayoutVideoModeGoingOnTrip);
        LayoutMoreUploadMode = getView().findViewById(R.id.LayoutMoreUploadMode);

        setCurrentFragment(this);
    }

    @Override
    public void setListeners() {
        appDemo.setOnClickListener(this);
        WhatsComeNext.setOnClickListener(this);
        timeRemaining.setOnClickListener(this);
        timeRemainingVideo.setOnClickListener(this);
        getView().findViewById(R.id.PreserveYourFamily).setOnClickListener(this);
        getView().findViewById(R.id.performanceGroup).setOnClickListener(this);
        getView().findViewById(R.id.popularTravel).setOnClickListener(this);
        getView().findViewById(R.id.layoutphotoMozafix).setOnClickListener(this);
        getView().findViewById(R.id.layoutphotoMozafixVideo).setOnClickListener(this);
        getView().findViewById(R.id.backArrow).setOnClickListener(this);
        getView().findViewById(R.id.thanksfortravelling).setOnClickListener(this);
        logout.setOnClickListener(this);

        // Tapping outside the panel closes the fragment
        getView().findViewById(R.id.mainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.animation_up, R.anim.animation_down)
                        .remove(getInstance()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commit();
            }
        });
    }

    @Override
    public void setData() {
        // The first branch that matches wins, so a set preference overrides the gallery mode and
        // the admin flag. For example, an admin in "photo_gallery" mode with the preference unset
        // gets the second branch. A layout that a branch does not touch keeps its visibility from
        // the XML.
        if (getApplication().getPreferences().isSet("IS_FOLLOWING_FROM_HOME")) {
            isFromHomeLayout.setVisibility(View.GONE);
            LayoutVideoModeGoingOnTrip.setVisibility(View.GONE);
            LayoutMoreUploadMode.setVisibility(View.VISIBLE);
        } else if (getUserDetails().getShow_screen().equals("photo_gallery") && !getApplication().getPreferences().isSet("IS_FOLLOWING_FROM_HOME")) {
            LayoutVideoModeGoingOnTrip.setVisibility(View.VISIBLE);
            LayoutMoreUploadMode.setVisibility(View.GONE);
        } else if (getUserDetails().getOrderAppUser().isAdmin()) {
            isFromHomeLayout.setVisibility(View.GONE);
            LayoutVideoModeGoingOnTrip.setVisibility(View.GONE);
        } else {
            LayoutVideoModeGoingOnTrip.setVisibility(View.GONE);
            LayoutMoreUploadMode.setVisibility(View.VISIBLE);
            isFromHomeLayout.setVisibility(View.GONE);
        }
        // Runs in every branch, so the extra buttons are requested whatever the mode.
        getMoreOptions();
    }

    private void getMoreOptions() {
        MorePresenter presenter = new MorePresenter();
        presenter.setView(this);
        // Passes network availability and the current order. The answer arrives in
        // setMoreInformation.
        presenter.getMoreInformation(Utils.getInstance().isNetworkAvailable(getContext()), getUserDetails().getOrder(), false);
    }

    @Override
    public void setBranding() {
    }
    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids not listed here fall through to default and
        // do nothing more.
        super.onClick(v);
        Bundle bundle;
        switch (v.getId()) {
            case R.id.backArrow:
                getActivity().getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.animation_up, R.anim.animation_down)
                        .remove(getInstance()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commit();
                break;
            case R.id.logout:
                // Each tap builds a fresh dialog and listener and replaces both fields.
                MESSAGE_DIALOG_LOGOUT = setLogOutMessageDialogFragment();
                MESSAGE_DIALOG_LOGOUT.show(getFragmentManager(), "LogOut");
                break;
            case R.id.imageViewAppDemo:
                bundle = new Bundle();
                // The demo link comes from the brand settings and reaches the player as
                // "VIDEO_URL".
                bundle.putString("VIDEO_URL", AppCommon.BRAND_SETTINGS.getAccount_settings().getApp_demo_link());
                ActivityUtils.getInstance().callIntent(VideoPlayerActivity.class, getActivity(), bundle);
                break;
            // Both the photo and the video variant of this row open the same page.
            case R.id.layoutphotoMozafix:
            case R.id.layoutphotoMozafixVideo:
                Utils.getInstance().openWebURL("https://mosaic-partner.example/", getActivity());
                break;
            case R.id.PreserveYourFamily:
                Utils.getInstance().openWebURL("https://www.family-partner.example/", getActivity());
                break;
            case R.id.performanceGroup:
                Utils.getInstance().openWebURL("https://www.performance-partner.example/", getActivity());
                break;
            case R.id.layoutWhatComesNext:
                ActivityUtils.getInstance().callIntentFlip(WhatsNextActivity.class, (AppCompatActivity) getActivity());
                break;
            case R.id.thanksfortravelling:
                ActivityUtils.getInstance().callIntent(KeepsakeVideoActivity.class, (AppCompatActivity) getActivity());
                break;
            case R.id.timeRemainingVideo:
                // The trip video screen opens only in "photo_gallery" mode with the preference
                // unset; in any other case the tap does nothing.
                if (getUserDetails().getShow_screen().equals("photo_gallery") && !getApplication().getPreferences().isSet("IS_FOLLOWING_FROM_HOME"))
                    ActivityUtils.getInstance().callIntentFlip(TimeRemainigVideoActivity.class, (AppCompatActivity) getActivity());
                break;
            case R.id.timeRemaining:
                ActivityUtils.getInstance().callIntentFlip(InfoAndOptionsActivity.class, (AppCompatActivity) getActivity());
                break;
            default:
                break;
        }
    }


    /**
     * Builds the confirmation dialog. The listener is attached before the dialog is returned, and
     * it uses the field assigned below to dismiss the dialog on either answer.
     */
    private UserPermissionFragmentDialog setLogOutMessageDialogFragment() {
        DIALOG_LISTENER_LOGOUT = new UserPermissionFragmentDialog.OnMessageDialogListener() {

            @Override
            public void onMessageAction(boolean yes) {

                if (yes) {
                    MESSAGE_DIALOG_LOGOUT.dismiss();
                    // On yes, the order is: set the login flag, finish the host activity, clear
                    // the stored video details, then start LoginActivity as the top activity.
                    getApplication().getPreferences().set("LOGIN_STATUS_RESKIN", true);
                    getActivity().finish();
                    getApplication().getPreferences().setVideoDetails(null);
                    ActivityUtils.getInstance().callAndMakeTopIntent(LoginActivity.class, getActivity());

                } else {
                    MESSAGE_DIALOG_LOGOUT.dismiss();
                }
            }
        };
        MESSAGE_DIALOG_LOGOUT = UserPermissionFragmentDialog.newInstance("Are you sure you want to logout?");
        MESSAGE_DIALOG_LOGOUT.setOnMessageDialogListener(DIALOG_LISTENER_LOGOUT);
        return MESSAGE_DIALOG_LOGOUT;
    }

    @Override
    public void showVideoNotification(String message) {
    }

    @Override
    public void setMoreInformation(MoreOptions more) {
        // The answer is ignored if the fragment is no longer visible, for example when the panel
        // was closed before the presenter replied.
        if (isVisible()) {
            // A null result or an empty button list goes to the else branch, which hides the
            // options list.
            if (more != null && more.getData().getMore_buttons().size() > 0) {
                if (getView() != null && getView().findViewById(R.id.viewMoreOptions) != null) {
                    getView().findViewById(R.id.viewMoreOptions).setVisibility(View.VISIBLE);
                }
                OptionsData options = more.getData();
                ListView list = getView().findViewById(R.id.MoreOptionList);
                // The host activity is cast to BaseActivity, so this fragment must sit in one.
                final MoreOptionsAdapter adapter = new MoreOptionsAdapter((BaseActivity) getActivity(), options.getMore_buttons());
                list.setAdapter(adapter);
                adapter.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void select(Object item) {
                        Options option = (Options) item;
                        if (option != null) {
                            // Priority is a non-empty link first, then a file type of mp4 or mov
                            // (any case), and anything else is treated as a document.
                            if (!TextUtils.isEmpty(option.getLink())) {
                                String url = option.getLink();
                                if (!url.contains("http")) {
                                    url = "http://" + url;
                                }
                                Utils.getInstance().openWebURL(url, getActivity());
                            } else if (option.getFile_type().compareToIgnoreCase("mp4") == 0 || option.getFile_type().compareToIgnoreCase("mov") == 0) {

                                Bundle bundle = new Bundle();
                                bundle.putString("VIDEO_URL", option.getFile_path());
                                ActivityUtils.getInstance().callIntent(VideoPlayerActivity.class, getActivity(), bundle);

                            } else {
                                openDocumentR(option);
                            }
                        }
                    }
                    @Override
                    public void delete(Object item) {
                    }

                    @Override
                    public void addFolder(Object item) {
                    }
                });
            } else {
                if (getView() != null)
                    getView().findViewById(R.id.viewMoreOptions).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for storage access. The download starts only on a granted callback; a denial does
     * nothing.
     */
    public void openDocumentR(final Options option) {
        StoragePermission storagePermission = new StoragePermission();
        storagePermission.setContext(getActivity());
        // The download starts only from the permission callback, once the request is granted.
        storagePermission.setListener(new onPermissionListener() {
            @Override
            public void onPermissionGranted(boolean isGranted) {
                if (isGranted) {
                    startDownloadProcess(option);
                }
            }
        });
        storagePermission.request();
    }

    private void startDownloadProcess(Options option) {
        String path = null;
        // Without a current order nothing happens at all.
        if (getCurrentOrder() != null) {
            // The folder is SD_CARD_PATH + "TTK/" + group name + "_" + order id, so group "Rome"
            // with order 42 gives "…TTK/Rome_42". PhotoDetailsFragment saves photos into this same
            // folder.
            path = Constants.SD_CARD_PATH + "TTK" + "/" + getCurrentOrder().getGroup_name() + "_" + getCurrentOrder().getId();
            File f = new File(path);
            File file = new File(f, option.getFile_name());
            // A file already in the folder under the option's file name is opened directly,
            // without downloading again.
            if (file.exists()) {
                openDocument(file.getPath());
            } else {
                // If memory runs out, the download is retried once after System.gc(); a second
                // failure shows an error instead.
                try {
                    downloadDocument(option);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    try {
                        System.gc();
                        downloadDocument(option);
                    } catch (OutOfMemoryError e1) {
                        showErrorMessage("Cannot view the document.");
                    }
                }
            }
        }
    }

    private void downloadDocument(Options option) {
        if (getCurrentOrder() != null) {
            int id = getCurrentOrder().getId();
            // The presenter is shared, so setView(this) routes its results to this fragment. The
            // finished path arrives in showDownloadPath.
            DownloadPresenter dp = DownloadPresenter.getInstance();
            dp.setView(this);
            ContextWrapper cw = new ContextWrapper(getContext());
            cw.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            // The "TTK" folder, group name and order id match the path that startDownloadProcess
            // checks, so a finished download is found there next time.
            dp.downloadFile("TTK", Utils.getInstance().isNetworkAvailable(getContext()),
                    option.getFile_name(), option.getFile_path(), getCurrentOrder().getGroup_name(), String.valueOf(id), true);
        }
    }

    /**
     * Wraps the file in a FileProvider content URI so that the chosen app can read it.
     */
    public void openDocument(final String filePath) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        Uri contentUri = FileProvider.getUriForFile(getContext(), "com.travel.tripkit.pro.provider", file);
        String url = contentUri.toString();
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (extension.equalsIgnoreCase("") || type == null) {
            target.setDataAndType(contentUri, "text/*");
        } else {
            target.setDataAndType(contentUri, type);
        }
        // Without this read grant the receiving app cannot open the content URI.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = Intent.createChooser(target, "Choose an Application:");
        startActivity(intent);
    }

    @Override
    public void showDownloadPath(String path, boolean isDownload) {
        // DownloadPresenter's callback opens the path whatever isDownload says.
        openDocument(path);
    }
}
