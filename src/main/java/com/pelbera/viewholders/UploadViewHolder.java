/*
 * Keeps one RelativeLayout found through the activity at construction. Because the field is final,
 * it is never looked up again, and a null result stays null.
 */
package com.pelbera.viewholders;

import android.widget.RelativeLayout;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

/**
 * Controls view holder class
 */
public class UploadViewHolder extends BaseViewHolder {

    private final RelativeLayout layoutMain;


    public UploadViewHolder(BaseActivity baseActivity) {
        super(baseActivity);
        layoutMain              = baseActivity.findViewById(R.id.layoutMain);
    }

    public RelativeLayout getLayoutMain() { return layoutMain; }

}
