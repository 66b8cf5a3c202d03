/*
 * Lets DrawerLayout measure normally and then changes only the drawers' sizes, so a drawer covers
 * the whole layout while the content child keeps its measurement.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer layout whose drawers open to the full width of the layout instead of leaving the
 * standard margin at the side.
 */
public class FullDrawerLayout extends DrawerLayout {

    public FullDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures as DrawerLayout does, then measures each drawer (a child with a layout gravity)
     * again to fill the layout's size less its margins.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's own measured width and height are needed below, so the normal measure runs
        // first.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The content child has no layout gravity and gone children take no space, so only
            // visible drawers are measured again; e.g. a 1080 px wide layout with zero margins
            // gives a drawer exactly 1080 px wide.
            if (child.getVisibility() != GONE && lp.gravity != Gravity.NO_GRAVITY) {
                child.measure(
                        MeasureSpec.makeMeasureSpec(getMeasuredWidth() - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight() - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
            }
        }
    }
}
