/*
 * Holds a single listener that receives an int state; setting a new listener replaces the old one,
 * and the getter returns null until one is set.
 */
package com.pelbera.app_data;

public class GroupEditUpdateObserver {

    private OnStateChangeListener onStateChangeListener;

    public OnStateChangeListener getOnStateChangeListener() {
        return onStateChangeListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }
}
