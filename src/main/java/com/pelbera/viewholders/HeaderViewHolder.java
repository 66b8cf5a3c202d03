/*
 * Keeps a header's image, progress bar and main title, each looked up by id once in the
 * constructor so binding code can reach it through a getter.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelbera.R;

public class HeaderViewHolder extends BaseViewHolder {
    private ImageView imageView=null;

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    private ProgressBar progressBar=null;
    private TextView tvMainTitle=null;

    public TextView getTvMainTitle() {
        return tvMainTitle;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public HeaderViewHolder(View v) {
        super(v);
        imageView=v.findViewById(R.id.imageView);
        // The bar's id is progressBarImage, although the field is named progressBar.
        progressBar=v.findViewById(R.id.progressBarImage);
        tvMainTitle=v.findViewById(R.id.tvMainTitle);
    }
}
