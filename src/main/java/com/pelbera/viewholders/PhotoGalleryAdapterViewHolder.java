/*
 * Caches one gallery cell's picture, check box, name text and progress bar, each looked up by id
 * in the given view so an adapter can bind each cell through the getters.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.R;

public class PhotoGalleryAdapterViewHolder extends BaseViewHolder {
    private ExImageView imgPicture;
    private CheckBox chkImg;
    private TextView txtName;
    private ProgressBar progressBar;

    private Button imgPicRefresh=null;
    public PhotoGalleryAdapterViewHolder(View v) {
        super(v);
        imgPicture = v.findViewById(R.id.imgPic);
        // The ids imgPic, checkBox1 and lblName differ from the field names, so layout edits must
        // keep these ids.
        chkImg = v.findViewById(R.id.checkBox1);
        txtName = v.findViewById(R.id.lblName);
        progressBar = v.findViewById(R.id.progressBar);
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
