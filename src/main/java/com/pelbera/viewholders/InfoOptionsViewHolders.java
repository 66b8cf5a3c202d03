/*
 * Collects the info screen's text views (time, total album count, posted yesterday, posted today,
 * web address) and its main layout by searching the whole activity. The holder must therefore be
 * built after the activity's content view is set. Each field is final and assigned once, and its
 * getter returns it unchanged.
 */
package com.pelbera.viewholders;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

public class InfoOptionsViewHolders extends BaseViewHolder {
    public RelativeLayout getLayoutMain() {
        return layoutMain;
    }

    private final RelativeLayout layoutMain;

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvTotalAlbumCount() {
        return tvTotalAlbumCount;
    }

    public TextView getTvPostedYesterday() {
        return tvPostedYesterday;
    }

    public TextView getTvPostedToday() {
        return tvPostedToday;
    }

    public TextView getTvWebUrl() {
        return tvWebUrl;
    }

    private final TextView tvTime;
    private final TextView tvTotalAlbumCount;
    private final TextView tvPostedYesterday;
    private final TextView tvPostedToday;
    private final TextView tvWebUrl;

    /**
     * Each lookup yields null if the id is absent from the current content view, and the matching
     * getter then returns null.
     */
    public InfoOptionsViewHolders(BaseActivity baseActivity) {
        super(baseActivity);
        tvTime = baseActivity.findViewById(R.id.tvTime);
        tvTotalAlbumCount = baseActivity.findViewById(R.id.tvTotalAlbumCount);
        tvPostedYesterday = baseActivity.findViewById(R.id.tvPostedYesterday);
        tvPostedToday = baseActivity.findViewById(R.id.tvPostedToday);
        tvWebUrl = baseActivity.findViewById(R.id.tvWebUrl);
        layoutMain = baseActivity.findViewById(R.id.layoutMain);
    }
}
