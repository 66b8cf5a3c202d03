/*
 * Finds a SwipeRefreshLayout and the main RelativeLayout through the given activity, once, in the
 * constructor, and returns them from getters.
 */
package com.pelbera.viewholders;

import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

/**
 * Controls view holder class
 */
public class VideoGalleryViewHolder extends BaseViewHolder {

    private final SwipeRefreshLayout swipe_container;
    private final RelativeLayout layoutMain;

    /**
     * Both fields are final, so the views must already exist where baseActivity.findViewById
     * searches when this runs. A later layout change does not update them.
     */
    public VideoGalleryViewHolder(BaseActivity baseActivity) {
        super(baseActivity);
        swipe_container         = baseActivity.findViewById(R.id.swipe_container);
        layoutMain              = baseActivity.findViewById(R.id.layoutMain);
    }

    public RelativeLayout getLayoutMain() { return layoutMain; }

    public SwipeRefreshLayout getSwipe_container() { return swipe_container; }
}
