/*
 * Looks up a set of views by resource ID once, in the constructor, from the view it is given, and
 * hands them out through getters, so callers never repeat the lookups. Each lookup searches only
 * that view's hierarchy and returns null when the ID is absent there; the getters pass such a null
 * on unchanged. The cancel button is the only reference that can be replaced after construction.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.jsibbold.zoomage.ZoomageView;
import com.pelbera.R;

/**
 * Controls view holder class
 */
public class PhotoGalleryViewHolder extends BaseViewHolder {

    private ExButton btnUploadPhotos        = null;
    private ExButton btnHome                = null;
    private ExButton btnDelete              = null;
    private ExButton btnCancel              = null;
    private RecyclerView gridViewGallery    = null;
    private TextView tvPhotosNumber         = null;
    private TextView textViewDeleteMessage  = null;
    private View layoutMain                 = null;
    private SwipeRefreshLayout swipe_container = null;
    /**
     * Final, so the zoomable image found in the constructor stays the one this holder returns for
     * its whole life; the other fields are not final.
     */
    private final ZoomageView expandedImageView;
    private LinearLayout galleryLayout;
    private ExTextView tipTextView;
    private ExImageView tipArrowImage;

    /**
     * Each lookup is independent, so their order does not matter. The generic findViewById casts
     * to the field's type, so a view of a different class under one of these IDs makes the
     * constructor throw a ClassCastException.
     */
    public PhotoGalleryViewHolder(View view) {
        super(view);
        btnUploadPhotos         = view.findViewById(R.id.btnUploadPhotos);
        swipe_container         = view.findViewById(R.id.swipe_container);
        btnDelete               = view.findViewById(R.id.btnDelete);
        btnCancel               = view.findViewById(R.id.btnCancel);
        gridViewGallery         = view.findViewById(R.id.gridViewGallery);
        expandedImageView       = view.findViewById(R.id.expanded_image);
        galleryLayout           = view.findViewById(R.id.galleryLayout);
        tipTextView             = view.findViewById(R.id.tipTextView);
        tipArrowImage           = view.findViewById(R.id.tipArrowImage);
        // The field is a plain View, so the layout may use any view class under this ID.
        layoutMain              = view.findViewById(R.id.layoutMain);
    }

    public ExButton getBtnUploadPhotos() { return btnUploadPhotos; }

    public ExButton getBtnHome() { return btnHome; }

    public ExButton getBtnDelete() { return btnDelete; }

    public RecyclerView getGridViewGallery() {
        return gridViewGallery;
    }

    public TextView getTvPhotosNumber() { return tvPhotosNumber; }

    public TextView getTextViewDeleteMessage() { return textViewDeleteMessage; }

    public View getLayoutMain() { return layoutMain; }

    public SwipeRefreshLayout getSwipe_container() { return swipe_container; }

    public ZoomageView getExpandedImageView() {
        return expandedImageView;
    }

    public ExButton getBtnCancel() {
        return btnCancel;
    }

    /**
     * Replaces the button that getBtnCancel returns from then on, so the one found in the
     * constructor is no longer held here. Passing null makes the getter return null.
     */
    public void setBtnCancel(ExButton btnCancel) {
        this.btnCancel = btnCancel;
    }

    public LinearLayout getGalleryLayout() {
        return galleryLayout;
    }

    public ExTextView getTipTextView() {
        return tipTextView;
    }

    public ExImageView getTipArrowImage() {
        return tipArrowImage;
    }
}
