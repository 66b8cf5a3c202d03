/*
 * Binds the rowlayout_photo_details layout to seven typed child views: three ExImageViews, two
 * ExTextViews, a ProgressBar and a LinearLayout called rowMain. Both inflate overloads create the
 * tree and call bind. bind holds the most lookups of these row bindings, running them in field
 * order and building the binding only once all seven are found. The outer root is a RelativeLayout
 * and is separate from rowMain.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class RowlayoutPhotoDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView btnDownload;

  @NonNull
  public final ExImageView btnShare;

  @NonNull
  public final ExTextView createdDateTextView;

  @NonNull
  public final ExImageView imageViewPhoto;

  @NonNull
  public final ExTextView photoName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rowMain is a child found by id, so it is a different view from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout rowMain;

  private RowlayoutPhotoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExImageView btnDownload, @NonNull ExImageView btnShare,
      @NonNull ExTextView createdDateTextView, @NonNull ExImageView imageViewPhoto,
      @NonNull ExTextView photoName, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rowMain) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.createdDateTextView = createdDateTextView;
    this.imageViewPhoto = imageViewPhoto;
    this.photoName = photoName;
    this.progressBar = progressBar;
    this.rowMain = rowMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent to derive layout params from. The caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false means layout params come from the parent, while the
    // view is added only through the addView below. That requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rowlayout_photo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutPhotoDetailsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnDownload;
      ExImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ExImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.createdDateTextView;
      ExTextView createdDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdDateTextView == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ExImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.photoName;
      ExTextView photoName = ViewBindings.findChildViewById(rootView, id);
      if (photoName == null) {
        break missingId;
      }

      // Example: if the first five views are found but the progress bar is missing, id is
      // R.id.progressBar when the block is left. The message names it, and rowMain is never looked
      // up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rowMain;
      LinearLayout rowMain = ViewBindings.findChildViewById(rootView, id);
      if (rowMain == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root type throws
      // ClassCastException here.
      return new RowlayoutPhotoDetailsBinding((RelativeLayout) rootView, btnDownload, btnShare,
          createdDateTextView, imageViewPhoto, photoName, progressBar, rowMain);
    }
    // Every step sets id before its lookup, so at this point id holds the first one that was not
    // found. getResourceName turns that int into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
