/*
 * Binds the photo detail screen by looking up its views on the activity: a title, a button bar, a
 * text, download and share buttons, a download image, a zoomable expanded image and the main
 * layouts. The constructor assigns these fields once.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.jsibbold.zoomage.ZoomageView;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

public class PhotoDetailViewHolder extends BaseViewHolder {
    /**
     * These fields are package-private with null defaults, so classes in this package can read
     * them directly as well as through the getters.
     */
    ExImageView imageView = null;
    ExButton btnDownload = null;
    ExButton btnShare = null;
    RelativeLayout layout = null;
    View relativeLayout = null;
    RelativeLayout layoutButtons = null;
    TextView textView = null;
    TextView tvMainTitleForm = null;
    Button btnShareOnInstagram = null;

    public RelativeLayout getLayoutMain() {
        return layoutMain;
    }

    /**
     * Only layoutMain and expandedImageView are final, and the other fields can be reassigned from
     * inside the package.
     */
    private final RelativeLayout layoutMain;

    public ZoomageView getExpandedImageView() {
        return expandedImageView;
    }

    private final ZoomageView expandedImageView;
    public PhotoDetailViewHolder(BaseActivity baseActivity) {
        super(baseActivity);
        tvMainTitleForm = baseActivity.findViewById(R.id.tvMainTitleForm);
        // Typed as a plain View, so the element with id relativeLayout need not be a
        // RelativeLayout.
        relativeLayout = baseActivity.findViewById(R.id.relativeLayout);
        layoutButtons = baseActivity.findViewById(R.id.layoutButtons);
        textView = baseActivity.findViewById(R.id.textView);
        layoutMain = baseActivity.findViewById(R.id.layoutMain);
        btnDownload = baseActivity.findViewById(R.id.btnDownload);
        btnShare = baseActivity.findViewById(R.id.btnShare);
        // The image comes from id imageViewDownload, not imageView, and the ZoomageView below
        // comes from id expanded_image.
        imageView = baseActivity.findViewById(R.id.imageViewDownload);
        expandedImageView = baseActivity.findViewById(R.id.expanded_image);
    }

    public ExImageView getImageView() {
        return imageView;
    }

    public ExButton getBtnDownload() {
        return btnDownload;
    }

    public ExButton getBtnShare() {
        return btnShare;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    public View getRelativeLayout() {
        return relativeLayout;
    }

    public RelativeLayout getLayoutButtons() {
        return layoutButtons;
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getTvMainTitleForm() {
        return tvMainTitleForm;
    }

    public Button getBtnShareOnInstagram() {
        return btnShareOnInstagram;
    }
}
