/*
 * Receives the countdown text in Messages on the main thread and writes it into the
 * InfoAndOptionsActivity's time view; the context held since construction is the only link to that
 * screen.
 */
package com.pelbera.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelbera.activities.InfoAndOptionsActivity;

/**
 * Main-thread handler of the upload cut-off countdown: puts the text of each message's
 * "timeCount" entry into the time view of the InfoAndOptionsActivity it was made with.
 */
public class HandlerTimeCountDown extends Handler {

    private final Context context;

    public HandlerTimeCountDown(Context context) {
        // Bound to the main looper, so handleMessage always runs on the UI thread, even when the
        // Messages come from a timer thread.
        super(Looper.getMainLooper());
        this.context = context;
    }

    /**
     * Shows the "timeCount" text unless the screen is stopped or has no view holder yet.
     */
    @Override
    public void handleMessage(Message msg) {
        // Any other context is ignored, and the Message is dropped.
        if (context instanceof InfoAndOptionsActivity) {
            InfoAndOptionsActivity activity = (InfoAndOptionsActivity) context;
            if (!activity.isStopped() && activity.getHolder() != null) {
                activity.getHolder().getTvTime().setText(msg.getData().getString("timeCount"));
            }
        }
    }
}
