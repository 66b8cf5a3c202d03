/*
 * Looks up a video view and a play image in the given view once, in the constructor, and keeps
 * both in private fields.
 */
package com.pelbera.viewholders;

import android.view.View;

import com.caltezo.customcontrolls.CustomVideoView;
import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.R;

public class AppDemoViewHolder  extends BaseViewHolder {
    private ExImageView imageViewPlay = null;

    private CustomVideoView videoView=null;

    public AppDemoViewHolder(View v) {
        super(v);
        videoView = v.findViewById(R.id.videoView);
        imageViewPlay = v.findViewById(R.id.imageViewPlay);
    }
}
