/*
 * Binds the keepsake video layout, which has a RelativeLayout root, to seventeen typed child
 * references: buttons, text views, image views, two LinearLayouts, a progress bar and a
 * CustomVideoView. Inflation and binding are split. Both inflate overloads create the tree from
 * the layout resource and then defer to bind, which callers may also use on a view they inflated
 * themselves. Bind looks up every child in a fixed order and gives back a fully populated holder
 * only when all of them exist. Otherwise it reports the first missing one by resource name.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.CustomVideoView;
import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class FragmentKeepsakeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExButton btnDownload;

  @NonNull
  public final ExImageView btnDownloadFullVideo;

  @NonNull
  public final ExButton btnOrderDVD;

  @NonNull
  public final ExButton btnOrderTripMosaic;

  @NonNull
  public final ExButton btnShare;

  @NonNull
  public final ExImageView btnShareFullVideo;

  @NonNull
  public final ExTextView createdDateTextView;

  @NonNull
  public final LinearLayout downloadFullView;

  @NonNull
  public final ExTextView highlightVideoDuration;

  @NonNull
  public final ExImageView highlightVideoimageView;

  @NonNull
  public final LinearLayout highlightVideolayout;

  @NonNull
  public final ImageView imageViewPlay;

  /**
   * Looked up under the resource id progress_bar, so the field name and the layout id differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExTextView textViewCreatePhotoMazaix;

  @NonNull
  public final ExTextView videoCreaterTextView;

  @NonNull
  public final CustomVideoView videoView;

  @NonNull
  public final ExImageView videoViewImage;

  /**
   * Private, so instances come only from bind, which reaches this constructor after every lookup
   * has returned non-null. That makes every field non-null for the holder's lifetime.
   */
  private FragmentKeepsakeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ExButton btnDownload, @NonNull ExImageView btnDownloadFullVideo,
      @NonNull ExButton btnOrderDVD, @NonNull ExButton btnOrderTripMosaic,
      @NonNull ExButton btnShare, @NonNull ExImageView btnShareFullVideo,
      @NonNull ExTextView createdDateTextView, @NonNull LinearLayout downloadFullView,
      @NonNull ExTextView highlightVideoDuration, @NonNull ExImageView highlightVideoimageView,
      @NonNull LinearLayout highlightVideolayout, @NonNull ImageView imageViewPlay,
      @NonNull ProgressBar progressBar, @NonNull ExTextView textViewCreatePhotoMazaix,
      @NonNull ExTextView videoCreaterTextView, @NonNull CustomVideoView videoView,
      @NonNull ExImageView videoViewImage) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnDownloadFullVideo = btnDownloadFullVideo;
    this.btnOrderDVD = btnOrderDVD;
    this.btnOrderTripMosaic = btnOrderTripMosaic;
    this.btnShare = btnShare;
    this.btnShareFullVideo = btnShareFullVideo;
    this.createdDateTextView = createdDateTextView;
    this.downloadFullView = downloadFullView;
    this.highlightVideoDuration = highlightVideoDuration;
    this.highlightVideoimageView = highlightVideoimageView;
    this.highlightVideolayout = highlightVideolayout;
    this.imageViewPlay = imageViewPlay;
    this.progressBar = progressBar;
    this.textViewCreatePhotoMazaix = textViewCreatePhotoMazaix;
    this.videoCreaterTextView = videoCreaterTextView;
    this.videoView = videoView;
    this.videoViewImage = videoViewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeepsakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a container itself, and
    // the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepsakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout's own root. If the inflater
    // attached the view, it would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_keepsake_video, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeepsakeVideoBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each search. A failed search breaks out with id naming
    // the view that was missing. For example, if only btnShare were absent, the first four lookups
    // would succeed and id would hold R.id.btnShare when control leaves the block.
    missingId: {
      id = R.id.btnDownload;
      ExButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnDownloadFullVideo;
      ExImageView btnDownloadFullVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFullVideo == null) {
        break missingId;
      }

      id = R.id.btnOrderDVD;
      ExButton btnOrderDVD = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDVD == null) {
        break missingId;
      }

      id = R.id.btnOrderTripMosaic;
      ExButton btnOrderTripMosaic = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderTripMosaic == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ExButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareFullVideo;
      ExImageView btnShareFullVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFullVideo == null) {
        break missingId;
      }

      id = R.id.createdDateTextView;
      ExTextView createdDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdDateTextView == null) {
        break missingId;
      }

      id = R.id.downloadFullView;
      // Typed as a LinearLayout, so a view with this id that is some other type causes a
      // ClassCastException rather than the missing-view path.
      LinearLayout downloadFullView = ViewBindings.findChildViewById(rootView, id);
      if (downloadFullView == null) {
        break missingId;
      }

      id = R.id.highlightVideoDuration;
      ExTextView highlightVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (highlightVideoDuration == null) {
        break missingId;
      }

      id = R.id.highlightVideoimageView;
      ExImageView highlightVideoimageView = ViewBindings.findChildViewById(rootView, id);
      if (highlightVideoimageView == null) {
        break missingId;
      }

      id = R.id.highlightVideolayout;
      LinearLayout highlightVideolayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightVideolayout == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      // The id has an underscore while the local and field use camel case; a rename must change
      // the layout resource, not this line.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewCreatePhotoMazaix;
      ExTextView textViewCreatePhotoMazaix = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatePhotoMazaix == null) {
        break missingId;
      }

      id = R.id.videoCreaterTextView;
      ExTextView videoCreaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoCreaterTextView == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This is the last required child. Reaching the return means all seventeen lookups
      // succeeded.
      id = R.id.videoViewImage;
      ExImageView videoViewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoViewImage == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of the wrong type fails with
      // ClassCastException only when no child is missing.
      return new FragmentKeepsakeVideoBinding((RelativeLayout) rootView, btnDownload,
          btnDownloadFullVideo, btnOrderDVD, btnOrderTripMosaic, btnShare, btnShareFullVideo,
          createdDateTextView, downloadFullView, highlightVideoDuration, highlightVideoimageView,
          highlightVideolayout, imageViewPlay, progressBar, textViewCreatePhotoMazaix,
          videoCreaterTextView, videoView, videoViewImage);
    }
    // getResourceName turns the saved integer id into its package:type/name form for the message,
    // which is more readable than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
