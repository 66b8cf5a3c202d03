/*
 * Holds the views of one RecyclerView item, found by ID when the holder is created and returned
 * through getters. It extends RecyclerView.ViewHolder directly rather than BaseViewHolder, so the
 * item view it receives is kept by the RecyclerView base class.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.R;

/**
 * Controls view holder class
 */
public class StaggeredPhotoGalleryAdapterViewHolder extends RecyclerView.ViewHolder {

    private ExImageView imgPicture          = null;
    private Button imgPicRefresh            = null;
    private CheckBox chkImg                 = null;
    private TextView txtName                = null;
    private ProgressBar progressBar         = null;

    /**
     * The IDs imgPic, checkBox1 and lblName do not match the field names, so changes to the item
     * layout must keep these IDs. A missing ID leaves its field null.
     */
    public StaggeredPhotoGalleryAdapterViewHolder(View view) {
        super(view);
        imgPicture = view.findViewById(R.id.imgPic);
        chkImg = view.findViewById(R.id.checkBox1);
        txtName = view.findViewById(R.id.lblName);
        progressBar = view.findViewById(R.id.progressBar);
    }
    
   public ExImageView getImgPicture() {
        return imgPicture;
    }

    public CheckBox getChkImg() {
        return chkImg;
    }

    public TextView getTxtName() {
        return txtName;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public Button getImgPicRefresh() {
        return imgPicRefresh;
    }
}
