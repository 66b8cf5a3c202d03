/*
 * Binds the two image views of the activity_tour_operating layout, imageViewFJ and imageViewMCI,
 * to final fields. inflate produces the root, and bind looks up both views by id before building
 * the binding. A missing one aborts with a NullPointerException naming its resource.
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

import com.pelbera.R;

public final class ActivityTourOperatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewFJ;

  @NonNull
  public final ImageView imageViewMCI;

  /**
   * Private; bind calls it only after both lookups returned non-null views.
   */
  private ActivityTourOperatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewFJ, @NonNull ImageView imageViewMCI) {
    this.rootView = rootView;
    this.imageViewFJ = imageViewFJ;
    this.imageViewMCI = imageViewMCI;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourOperatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourOperatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_tour_operating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourOperatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Setting id ahead of the lookup means a break leaves the failing id behind; with
      // imageViewFJ absent, imageViewMCI is never looked up.
      id = R.id.imageViewFJ;
      ImageView imageViewFJ = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFJ == null) {
        break missingId;
      }

      id = R.id.imageViewMCI;
      ImageView imageViewMCI = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMCI == null) {
        break missingId;
      }

      return new ActivityTourOperatingBinding((RelativeLayout) rootView, imageViewFJ, imageViewMCI);
    }
    // Resolves the failing id to its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
