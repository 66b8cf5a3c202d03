/*
 * Holds the view or the activity whose widgets a subclass holder finds by id.
 */
package com.pelbera.viewholders;

import android.view.View;

import com.pelbera.activities.base.BaseActivity;

/**
 * Common base of the view holders: keeps the row or fragment view, or the activity, whose views
 * the subclass looks up.
 */
public class BaseViewHolder {

    /**
     * Each constructor sets only one of these two, and the other stays null.
     */
    protected View view;
    protected BaseActivity activity;

    public BaseViewHolder(View view) {
        this.view = view;
    }

    public BaseViewHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
