/*
 * Binds the upload-mode home tab layout: a bottom navigation bar, a linear container, a fragment
 * container and two progress layouts, all held as typed final fields beside the RelativeLayout
 * root. The inflate overloads produce the tree and pass its root to bind, which resolves the five
 * children in declaration order and throws on the first one absent. The private constructor runs
 * only after all five are found. The video-mode binding below checks the same ids and types, but
 * each class inflates its own layout resource.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbera.R;

public final class ActivityHomeTabUploadModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView HomeNavigationBar;

  @NonNull
  public final LinearLayout MoreFragmentContainer;

  /**
   * Typed as FragmentContainerView, so the view under this id must be that class. The generic
   * result of findChildViewById is cast at its assignment in bind, and a view of another class
   * fails there with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutProgress2;

  private ActivityHomeTabUploadModeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView HomeNavigationBar,
      @NonNull LinearLayout MoreFragmentContainer,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull RelativeLayout layoutProgress, @NonNull RelativeLayout layoutProgress2) {
    this.rootView = rootView;
    this.HomeNavigationBar = HomeNavigationBar;
    this.MoreFragmentContainer = MoreFragmentContainer;
    this.fragmentContainer = fragmentContainer;
    this.layoutProgress = layoutProgress;
    this.layoutProgress2 = layoutProgress2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTabUploadModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is inflated against parent only
   * for layout params and is attached solely by the explicit addView.
   */
  @NonNull
  public static ActivityHomeTabUploadModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_tab_upload_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTabUploadModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup leaves id on the missing view's id and exits this block; with both
    // layoutProgress and layoutProgress2 absent, only layoutProgress is named.
    missingId: {
      id = R.id.HomeNavigationBar;
      BottomNavigationView HomeNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (HomeNavigationBar == null) {
        break missingId;
      }

      id = R.id.MoreFragmentContainer;
      LinearLayout MoreFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (MoreFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutProgress2;
      RelativeLayout layoutProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all five lookups have already succeeded.
      return new ActivityHomeTabUploadModeBinding((RelativeLayout) rootView, HomeNavigationBar,
          MoreFragmentContainer, fragmentContainer, layoutProgress, layoutProgress2);
    }
    // Turns the id of the first missing view into its package:id/entry name, so a missing
    // HomeNavigationBar appears in the message as id/HomeNavigationBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
