/*
 * Plays a video, local or remote, given by the VIDEO_URL intent extra in a full-screen landscape
 * activity. onCreate builds the view, then startVideoPlayer sets the source and shows a progress
 * indicator until the player is prepared; playback then waits for the user to tap the play
 * overlay. The overlay is hidden and shown by the video view's play and pause callbacks, by
 * onPause and on completion, and completion finishes the activity. The isVideoLoaded and
 * isVideoStarted flags decide whether a call resumes, loads or only shows the progress indicator.
 */
package com.pelbera.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import com.caltezo.customcontrolls.CustomVideoView;
import com.caltezo.listeners.IDialogListener;
import com.caltezo.logger.Log;
import com.caltezo.util.MessageDialogs;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivityLandscape;
import com.pelbera.viewholders.AppDemoViewHolder;

public class VideoPlayerActivity extends BaseActivityLandscape {

    //Class Variables
    private static final String TAG = VideoPlayerActivity.class.getSimpleName();

    AppDemoViewHolder mHolder = null;
    CustomVideoView videoView = null;
    public String videoPath = null;

    private boolean isPaused;
    /**
     * Set true only in onPrepared; it selects resume in startVideoPlayer and pause in onPause.
     */
    private Boolean isVideoLoaded = false;
    /**
     * Set on the first load attempt so the source is set at most once per instance.
     */
    private Boolean isVideoStarted = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        setUI();
        startVideoPlayer();
    }


    @Override
    public void setBranding() {

    }

    @Override
    public void setUI() {

        mHolder = new AppDemoViewHolder(getWindow().getDecorView());
        videoView = findViewById(R.id.videoView);
        // Hidden until onPrepared shows it, so it cannot be tapped before the video is ready.
        findViewById(R.id.imageViewPlay).setVisibility(View.GONE);
        findViewById(R.id.imageViewPlay).setOnClickListener(this);
        findViewById(R.id.backArrow).setOnClickListener(this);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(mediaPlayer_onCompletionListener);
        if (getWindow() != null) {
            // Full screen hides the status bar, and keep-screen-on stops the display sleeping
            // during playback.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Keeps the overlay in step with the video view's own play and pause events.
        videoView.setPlayPauseListener(new CustomVideoView.PlayPauseListener() {
            @Override
            public void onPlay() {
                findViewById(R.id.imageViewPlay).setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                findViewById(R.id.imageViewPlay).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        switch (viewId) {
            case R.id.backArrow:
                finish();
                break;

            case R.id.imageViewPlay:
                videoView.start();
                findViewById(R.id.imageViewPlay).setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }



    private MediaPlayer.OnCompletionListener mediaPlayer_onCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // finish only schedules teardown, so the visibility change after it still runs on the
            // live view.
            finish();

            findViewById(R.id.imageViewPlay).setVisibility(View.VISIBLE);
        }
    };


    private void startVideoPlayer() {
        Log.e(TAG, "OnCreate");

        // Three cases: a prepared video resumes, a first call loads the source, and a call after
        // loading began but before preparation only shows the progress indicator again.
        if (isVideoLoaded) {
            videoView.resume();
        } else if (!isVideoStarted) {
            isVideoStarted = true;

            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                // Missing extras or a null path leave the screen blank, with no indicator and no
                // message.
                if (bundle != null) {

                    videoPath = bundle.getString("VIDEO_URL");
                    if (videoPath != null) {
                        if (!videoPath.isEmpty()) {
                            Log.e("VideoPath", "" + videoPath);
                            // Spaces are percent-encoded before use: my clip.mp4 becomes
                            // my%20clip.mp4, and this applies to local paths too.
                            videoPath = videoPath.replaceAll(" ", "%20");
                            // Any path containing sdcard is treated as a file path; everything
                            // else is parsed as a URI.
                            if (videoPath.contains("sdcard")) {
                                videoView.setVideoPath(videoPath);
                            } else {
                                Uri uri = Uri.parse(videoPath);
                                videoView.setVideoURI(uri);
                            }

                            // Shown before the prepared listener is set; onPrepared hides it, as
                            // does onPause while still loading.
                            showProgressIndicator();

                            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    hideProgressIndicator();
                                    isVideoLoaded = true;
                                    // Preparation does not start playback; the user starts it from
                                    // this button.
                                    findViewById(R.id.imageViewPlay).setVisibility(View.VISIBLE);
                                }
                            });

                        } else {
                            // An empty path shows an error dialog whose OK does nothing, so the
                            // screen stays open.
                            MessageDialogs.Companion.getInstance().showDialog(this, getString(R.string.app_name), getString(R.string.invalid_video_path), new IDialogListener() {
                                @Override
                                public void onClickOk(boolean isSuccess) {

                                }
                            });
                        }
                    }
                }
            }
        } else {
            showProgressIndicator();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // Shows the overlay so playback can be restarted by a tap on return; an unprepared load
        // only loses its progress indicator.
        findViewById(R.id.imageViewPlay).setVisibility(View.VISIBLE);
        Log.e(TAG, "OnPause");
        if (isVideoLoaded) {
            videoView.pause();
        } else {
            hideProgressIndicator();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playback is stopped after super.onBackPressed has begun closing the activity.
        if (mHolder != null && videoView != null) {
            videoView.stopPlayback();
        }
    }
}
