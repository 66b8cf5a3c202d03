/*
 * Binds the activity_videoplayer layout: a RelativeLayout root holding a back arrow, a play image,
 * a progress layout and a CustomVideoView. inflate builds the tree and passes its root to bind.
 * bind casts the root, then finds the four children by id in order before calling the private
 * constructor. The root also fills activityAppDemo, so that field and getRoot share one object,
 * and any missing child ends in a NullPointerException naming it.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.CustomVideoView;
import com.pelbera.R;

public final class ActivityVideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root view itself rather than by a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout activityAppDemo;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final CustomVideoView videoView;

  private ActivityVideoplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAppDemo, @NonNull ImageView backArrow,
      @NonNull ImageView imageViewPlay, @NonNull RelativeLayout layoutProgress,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.activityAppDemo = activityAppDemo;
    this.backArrow = backArrow;
    this.imageViewPlay = imageViewPlay;
    this.layoutProgress = layoutProgress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind; the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast happens before the labeled block, so a root that is not a RelativeLayout fails
   * with ClassCastException before any child is searched.
   */
  @NonNull
  public static ActivityVideoplayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    RelativeLayout activityAppDemo = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the missing view. If
      // videoView is absent, the first three lookups pass and the message names videoView.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoplayerBinding((RelativeLayout) rootView, activityAppDemo, backArrow,
          imageViewPlay, layoutProgress, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
