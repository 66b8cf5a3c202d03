/*
 * Finds the views of a video playback layout by ID in the constructor and exposes each through a
 * getter, with no other logic. Four references are final and keep the views found at construction.
 * The rest are not final, and videoView also has package access, so code in the same package can
 * read or overwrite it without going through getVideoView.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltezo.customcontrolls.CustomVideoView;
import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

/**
 * Controls view holder class
 */
public class PlayAndShareViewHolder extends BaseViewHolder {

    private final ExButton btnDownload;
    private final ExButton btnShare;
    private final ExButton btnOrderDvd;
    private final RelativeLayout layoutMain;
    /**
     * Package-private and not final, so any class in com.pelbera.viewholders can store a different
     * view here, and getVideoView then returns whatever was stored last.
     */
    CustomVideoView videoView = null;
    private ImageView imageViewPlay;
    private ExTextView videoCreater;
    private ExTextView videoCreateDate;
    private LinearLayout highlightVideolayout;
    private final ExImageView videoViewImage;
    private ExTextView highlightVideoDuration;
    private ProgressBar progress_bar;

    /**
     * Several IDs do not match their fields: btnOrderDVD feeds btnOrderDvd, videoCreaterTextView
     * feeds videoCreater and createdDateTextView feeds videoCreateDate. When editing the layout,
     * match by ID, not by field name. An ID missing from the given view leaves its field null, and
     * for the final fields that null stays for good.
     */
    public PlayAndShareViewHolder(View view) {
        super(view);
        btnDownload             = view.findViewById(R.id.btnDownload);
        btnShare                = view.findViewById(R.id.btnShare);
        btnOrderDvd             = view.findViewById(R.id.btnOrderDVD);
        layoutMain              = view.findViewById(R.id.layoutMain);
        videoView               = view.findViewById(R.id.videoView);
        imageViewPlay           = view.findViewById(R.id.imageViewPlay);
        videoCreater            = view.findViewById(R.id.videoCreaterTextView);
        videoCreateDate         = view.findViewById(R.id.createdDateTextView);
        highlightVideolayout    = view.findViewById(R.id.highlightVideolayout);
        videoViewImage          = view.findViewById(R.id.videoViewImage);
        highlightVideoDuration  = view.findViewById(R.id.highlightVideoDuration);
        progress_bar            = view.findViewById(R.id.progress_bar);
    }

    public RelativeLayout getLayoutMain() {
        return layoutMain;
    }

    public ExButton getBtnDownload() {
        return btnDownload;
    }

    public ExButton getBtnShare() {
        return btnShare;
    }

    public ExButton getBtnOrderDvd() {
        return btnOrderDvd;
    }

    public CustomVideoView getVideoView() {
        return videoView;
    }

    public ImageView getImageViewPlay() {
        return imageViewPlay;
    }

    public ExTextView getVideoCreater() {
        return videoCreater;
    }

    public ExTextView getVideoCreateDate() {
        return videoCreateDate;
    }

    public LinearLayout getHighlightVideolayout() {
        return highlightVideolayout;
    }

    public ExImageView getVideoViewImage() {
        return videoViewImage;
    }

    public ProgressBar getProgress_bar() {
        return progress_bar;
    }

    public ExTextView getHighlightVideoDuration() {
        return highlightVideoDuration;
    }
}
