/*
 * A scroll view that does not intercept touches that start inside one chosen view, so that view
 * can handle its own gestures. With no view set, it behaves like a plain ScrollView.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ExScrollView extends ScrollView {
    /**
     * The view whose screen area is left alone; null means no area is excluded.
     */
    private View view;

    public ExScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.view == null) {
            return super.onInterceptTouchEvent(event);
        }

        // Touches inside the restricted view are left to that view.
        if (inRegion(event.getRawX(), event.getRawY(), this.view))
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    /**
     * Compares raw screen coordinates with the view's rectangle on screen. The bounds are strict,
     * so a touch exactly on an edge counts as outside.
     */
    private boolean inRegion(float x, float y, View view) {
        boolean result = false;

        int[] viewCoords = new int[]{0, 0};
        view.getLocationOnScreen(viewCoords);

        if ((viewCoords[0] + view.getWidth()) > x &&
                (viewCoords[1] + view.getHeight()) > y &&
                (viewCoords[0]) < x &&
                (viewCoords[1]) < y) {
            result = true;
        }

        return result;
    }

    public void setViewToRestrictScroll(View view) {
        this.view = view;
    }
}
