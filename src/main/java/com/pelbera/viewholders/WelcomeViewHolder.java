/*
 * Collects several views through the given activity in its constructor and exposes them through
 * getters. Some getters are declared with wider types than the fields they return.
 */
package com.pelbera.viewholders;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

/**
 * Controls view holder class
 */
public class WelcomeViewHolder extends  BaseViewHolder {

    private ExTextView tvPersonalMessage        = null;
    private ExTextView tvMainTitle              = null;
    private ExTextView tvSubMessage             = null;
    private ExButton btnStart;
    private ImageView imageViewMainImage        = null;
    private ExTextView tvTermConditions         = null;
    private ProgressBar progressBar;
    private RelativeLayout layoutMain;

    /**
     * Each lookup is independent, so their order does not matter. The class has no setters, so
     * these references are set only here.
     */
    public WelcomeViewHolder(BaseActivity baseActivity) {
        super(baseActivity);
        tvMainTitle         = baseActivity.findViewById(R.id.tvMainTitle);
        progressBar         = baseActivity.findViewById(R.id.progressBar);
        tvTermConditions    = baseActivity.findViewById(R.id.tvTermConditions);
        btnStart            = baseActivity.findViewById(R.id.btnStart);
        layoutMain          = baseActivity.findViewById(R.id.layoutMain);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public RelativeLayout getLayoutMain() { return layoutMain; }

    public TextView getTvPersonalMessage() {
        return tvPersonalMessage;
    }

    /**
     * Declared to return TextView although the field is an ExTextView, so callers see only
     * TextView members unless they cast. The same holds for the other TextView getters.
     */
    public TextView getTvMainTitle() {
        return tvMainTitle;
    }

    public TextView getTvSubMessage() {
        return tvSubMessage;
    }

    public ImageView getImageViewMainImage() {
        return imageViewMainImage;
    }

    public TextView getTvTermConditions() {
        return tvTermConditions;
    }

    public ExButton getBtnStart() {
        return btnStart;
    }
}
