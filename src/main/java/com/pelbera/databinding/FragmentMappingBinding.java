/*
 * Binds the map screen layout to typed references for its location button, map type image,
 * progress overlay and tip text. The root is a RelativeLayout and is also exposed as
 * activityMapCenter. Inflation creates the tree and then calls bind, which checks the four
 * children in order and builds the holder only when all are present. Otherwise it throws with the
 * first missing resource name.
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

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class FragmentMappingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bind assigns this from the root view, so it and getRoot refer to one object; no separate child
   * is searched for.
   */
  @NonNull
  public final RelativeLayout activityMapCenter;

  @NonNull
  public final ExButton imageViewCurrentLocation;

  @NonNull
  public final ImageView imageViewMapType;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ExTextView tipTextView;

  private FragmentMappingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMapCenter, @NonNull ExButton imageViewCurrentLocation,
      @NonNull ImageView imageViewMapType, @NonNull RelativeLayout layoutProgress,
      @NonNull ExTextView tipTextView) {
    this.rootView = rootView;
    this.activityMapCenter = activityMapCenter;
    this.imageViewCurrentLocation = imageViewCurrentLocation;
    this.imageViewMapType = imageViewMapType;
    this.layoutProgress = layoutProgress;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the lines below, so bind gets the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_mapping, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMappingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if every child exists.
      RelativeLayout activityMapCenter = (RelativeLayout) rootView;

      id = R.id.imageViewCurrentLocation;
      ExButton imageViewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrentLocation == null) {
        break missingId;
      }

      id = R.id.imageViewMapType;
      ImageView imageViewMapType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMapType == null) {
        break missingId;
      }

      // Must be a RelativeLayout in the layout. A different view type under this id fails the cast
      // instead of taking the missing-view path.
      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      ExTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      return new FragmentMappingBinding((RelativeLayout) rootView, activityMapCenter,
          imageViewCurrentLocation, imageViewMapType, layoutProgress, tipTextView);
    }
    // id still holds the last id set before the break, so the message names exactly the child that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
