/*
 * Holds the views of one photo item for a RecyclerView adapter: the photo image, download and
 * share images, a name text, a creation date text, a progress bar and the row root. It also holds
 * a zoom container with an expanded zoomable image and a close image. All are found by id in the
 * given item view once, in the constructor, and returned by getters.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.jsibbold.zoomage.ZoomageView;
import com.pelbera.R;

/**
 * Extends RecyclerView.ViewHolder directly, not BaseViewHolder.
 */
public class PhotoDetailsViewHolder extends RecyclerView.ViewHolder {

    private ExImageView imageViewPhoto;

    public ExImageView getImageViewDownload() {
        return imageViewDownload;
    }

    private ExImageView imageViewDownload;

    public ExImageView getImageViewShare() {
        return imageViewShare;
    }

    private ExImageView imageViewShare;
    private ExTextView textViewSelectedUPhotoName;

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    private ProgressBar progressBar;

    public ExTextView getCreatedDateTextView() {
        return createdDateTextView;
    }

    private ExTextView createdDateTextView;
    private View rowMain;

    public RelativeLayout getViewZoom() {
        return viewZoom;
    }
    public ExImageView getImageClose() {
        return imageClose;
    }
    private RelativeLayout viewZoom;
    private ZoomageView expandedImageView;

    private ExImageView imageClose;


    public PhotoDetailsViewHolder(View v) {
        super(v);
        imageViewPhoto = v.findViewById(R.id.imageViewPhoto);
        // The download and share images come from ids btnDownload and btnShare, so those ids must
        // name ExImageView elements, or the assignment throws a ClassCastException.
        imageViewDownload = v.findViewById(R.id.btnDownload);
        imageViewShare = v.findViewById(R.id.btnShare);
        textViewSelectedUPhotoName = v.findViewById(R.id.photoName);

        rowMain = v.findViewById(R.id.rowMain);
        viewZoom = v.findViewById(R.id.viewZoom);
        expandedImageView = v.findViewById(R.id.expanded_image);
        imageClose = v.findViewById(R.id.imageClose);
        createdDateTextView = v.findViewById(R.id.createdDateTextView);
        progressBar = v.findViewById(R.id.progressBar);

    }

    public ExImageView getImageViewPhoto() {
        return imageViewPhoto;
    }


    /**
     * Returns the view found under id photoName, despite the getter's name.
     */
    public ExTextView getTextViewSelectedUserName() {
        return textViewSelectedUPhotoName;
    }

    public View getRowMain() {
        return rowMain;
    }

    public ZoomageView getExpandedImageView() {
        return expandedImageView;
    }
}
