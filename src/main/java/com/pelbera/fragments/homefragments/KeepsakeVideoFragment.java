/*
 * Builds a view holder over the inflated layout, wires four buttons to one click handler and fills
 * the preview from the video details kept in the preferences. These steps run in that order
 * because both the listeners and the preview need the holder. The play buttons swap the preview
 * for the VideoView. Download goes through the shared DownloadPresenter, which reports back
 * through showDownloadPath or showVideoNotification.
 */
package com.pelbera.fragments.homefragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.app_data.GtvVideo;
import com.pelbera.app_presenter.DownloadPresenter;
import com.pelbera.app_view.DownloadView;
import com.pelbera.fragments.BaseFragment;
import com.pelbera.viewholders.PlayAndShareViewHolder;
import com.squareup.picasso.Picasso;

/**
 * The keepsake-video screen of video mode: the videos of the last gallery reply (kept by
 * PhotoGalleryFragment in the preferences). The mosaic preview shows until play starts the full
 * video (the highlights row plays the highlight video); Download saves the full video into the
 * order's folder under Download/TTK, Share sends its link.
 */
public class KeepsakeVideoFragment extends BaseFragment implements DownloadView {

    private PlayAndShareViewHolder mHolder;
    /**
     * Read once in setData; every click action uses this same object.
     */
    private GtvVideo mVideos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_keepsake_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI();
        setListeners();
        setData();
    }

    @Override
    public void setUI() {
        // getView is not null here because this runs from onViewCreated, after the view exists.
        mHolder = new PlayAndShareViewHolder(getView());
    }

    @Override
    public void setListeners() {
        mHolder.getImageViewPlay().setOnClickListener(this);
        mHolder.getHighlightVideolayout().setOnClickListener(this);
        mHolder.getBtnDownload().setOnClickListener(this);
        mHolder.getBtnShare().setOnClickListener(this);
    }

    @Override
    public void setData() {
        mVideos = getApplication().getPreferences().getVideosDetail().getVideos();
        // Picasso shows the placeholder while the mosaic preview loads.
        Picasso.get().load(mVideos.getMosaic_preview()).placeholder(R.drawable.placeholder).into(mHolder.getVideoViewImage());
    }

    /**
     * Left empty: this screen applies no branding.
     */
    @Override
    public void setBranding() {
    }

    @Override
    public void onClick(View v) {
        // Switches on view ids, so each button must keep the id named in its case.
        switch (v.getId()) {
            case R.id.imageViewPlay:
                play(mVideos.getFull_video());
                break;
            case R.id.highlightVideolayout:
                play(mVideos.getHighlight_video());
                break;
            case R.id.btnDownload:
                DownloadPresenter presenter = DownloadPresenter.getInstance();
                presenter.setView(this);
                // The file name is the URL's last path segment. For example,
                // .../media/trip.mp4?v=2 gives trip.mp4, because the query is not part of the
                // path.
                presenter.downloadFile("TTK", Utils.getInstance().isNetworkAvailable(getContext()),
                        Uri.parse(mVideos.getFull_video()).getLastPathSegment(), mVideos.getFull_video(),
                        getCurrentOrder().getGroup_name(), String.valueOf(getCurrentOrder().getId()), true);
                break;
            case R.id.btnShare:
                // Shares the link as plain text, not the video file.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, mVideos.getFull_video());
                startActivity(Intent.createChooser(send, getString(R.string.keepsake_video)));
                break;
            default:
                break;
        }
    }

    /**
     * Plays the video in place of the preview.
     */
    private void play(String url) {
        // Hides the preview image and the play button so the VideoView shows. Nothing here shows
        // them again when the video ends.
        mHolder.getVideoViewImage().setVisibility(View.GONE);
        mHolder.getImageViewPlay().setVisibility(View.GONE);
        mHolder.getVideoView().setVideoURI(Uri.parse(url));
        // VideoView begins playing once the stream set just above is prepared.
        mHolder.getVideoView().start();
    }

    @Override
    public void showDownloadPath(String absoluteFilePath, boolean success) {
        // Shows the saved path in a message box.
        Utils.getInstance().messageBox(getString(R.string.saved_to, absoluteFilePath), getContext());
    }

    @Override
    public void showVideoNotification(String message) {
        Utils.getInstance().messageBox(message, getContext());
    }
}
