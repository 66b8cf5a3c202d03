/*
 * Binds the fregment_topheader layout, rooted in a LinearLayout, to typed fields for an ImageView,
 * a ProgressBar, a ScrollView and an ExTextView. inflate builds the tree and calls bind. bind
 * looks up each required child in order and throws, naming the first one absent. The root is also
 * stored as relativeLayout, so that field and getRoot refer to one view.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class FregmentTopheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBarImage;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ExTextView tvMainTitle;

  private FregmentTopheaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBarImage, @NonNull LinearLayout relativeLayout,
      @NonNull ScrollView scrollView, @NonNull ExTextView tvMainTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBarImage = progressBarImage;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FregmentTopheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FregmentTopheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root reaches bind. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fregment_topheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FregmentTopheaderBinding bind(@NonNull View rootView) {
    int id;
    // Example: imageView is present but progressBarImage is absent. id is R.id.progressBarImage at
    // the break, so the message names it, and scrollView and tvMainTitle are not searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      // No search is needed because the root itself is this view, so there is nothing to
      // null-check. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      ExTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      return new FregmentTopheaderBinding((LinearLayout) rootView, imageView, progressBarImage,
          relativeLayout, scrollView, tvMainTitle);
    }
    // Builds the message from the id left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
