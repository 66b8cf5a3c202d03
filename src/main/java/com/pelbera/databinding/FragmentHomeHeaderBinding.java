/*
 * Wraps the home header layout, whose root is a LinearLayout holding three ExImageView children,
 * so callers reach those views through typed final fields instead of repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind, which resolves each child
 * once and builds the holder. An absent child stops binding with an exception naming the missing
 * resource.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.R;

public final class FragmentHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExImageView Help;

  @NonNull
  public final ExImageView btnUploadPhotos;

  @NonNull
  public final ExImageView logoSplash;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  private FragmentHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ExImageView Help,
      @NonNull ExImageView btnUploadPhotos, @NonNull ExImageView logoSplash,
      @NonNull LinearLayout relativeLayout) {
    this.rootView = rootView;
    this.Help = Help;
    this.btnUploadPhotos = btnUploadPhotos;
    this.logoSplash = logoSplash;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done by hand below, so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_header, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id holding the resource that was
    // not found. Checks run in a fixed order and stop at the first missing child.
    missingId: {
      id = R.id.Help;
      ExImageView Help = ViewBindings.findChildViewById(rootView, id);
      if (Help == null) {
        break missingId;
      }

      id = R.id.btnUploadPhotos;
      ExImageView btnUploadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhotos == null) {
        break missingId;
      }

      id = R.id.logo_splash;
      ExImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      return new FragmentHomeHeaderBinding((LinearLayout) rootView, Help, btnUploadPhotos,
          logoSplash, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
