/*
 * Plays video as VideoView does and reports each start and pause to one listener, so code outside
 * the view can follow the play state whichever control changed it.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view that tells a listener when playback is started or paused, also from its media
 * controller.
 */
public class CustomVideoView extends VideoView {

    /**
     * Told after playback starts or pauses.
     */
    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }

    private PlayPauseListener playPauseListener;

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept; null removes it.
     */
    public void setPlayPauseListener(PlayPauseListener listener) {
        this.playPauseListener = listener;
    }

    @Override
    public void start() {
        // The listener is told only after the player call returns, so it sees the new state; it
        // fires on every call, even when playback is already running.
        super.start();
        if (playPauseListener != null) {
            playPauseListener.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (playPauseListener != null) {
            playPauseListener.onPause();
        }
    }
}
