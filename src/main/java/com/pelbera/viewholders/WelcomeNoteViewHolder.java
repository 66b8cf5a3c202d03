/*
 * Looks up an image, a progress bar, a button and the main layout through the given activity at
 * construction, and exposes them through getters, with no behaviour of its own.
 */
package com.pelbera.viewholders;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltezo.customcontrolls.ExButton;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

/**
 * Controls view holder class
 */
public class WelcomeNoteViewHolder  extends BaseViewHolder {

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final ExButton btnNext;
    private final RelativeLayout layoutMain;

    /**
     * All four fields are final, so the views must already be in the hierarchy that
     * baseActivity.findViewById searches when this constructor runs. An absent ID leaves a null
     * that can never be replaced.
     */
    public WelcomeNoteViewHolder(BaseActivity baseActivity) {
        super(baseActivity);
        imageView = baseActivity.findViewById(R.id.imageView);
        progressBar = baseActivity.findViewById(R.id.progressBar);
        btnNext = baseActivity.findViewById(R.id.btnNext);
        layoutMain = baseActivity.findViewById(R.id.layoutMain);
    }

    public RelativeLayout getLayoutMain() { return layoutMain; }

    public ImageView getImageView() { return imageView; }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ExButton getBtnNext() {
        return btnNext;
    }
}
