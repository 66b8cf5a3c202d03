/*
 * Binds the video-mode home tab layout to typed final fields: a bottom navigation bar, a linear
 * container, a fragment container and two progress layouts beside the RelativeLayout root. Both
 * inflate overloads funnel into bind, which finds the five children by id in declaration order and
 * throws NullPointerException naming the first one not found. Only after all five are present does
 * the private constructor store them. The ids and types match the upload-mode binding above; only
 * the inflated layout resource differs.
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

public final class ActivityHomeTabVideoModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView HomeNavigationBar;

  @NonNull
  public final LinearLayout MoreFragmentContainer;

  /**
   * The view under this id must be a FragmentContainerView; the assignment in bind casts the
   * generic lookup result, so any other class throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutProgress2;

  private ActivityHomeTabVideoModeBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityHomeTabVideoModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater use it for layout params without adding the
   * root. The explicit addView then runs only for attachToParent true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityHomeTabVideoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_tab_video_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTabVideoModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here with id still set to that view's id; with both
    // layoutProgress and layoutProgress2 absent, only layoutProgress is reported.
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

      // Reached only when all five lookups succeeded; the root is cast rather than looked up, so a
      // root of another type fails here with ClassCastException.
      return new ActivityHomeTabVideoModeBinding((RelativeLayout) rootView, HomeNavigationBar,
          MoreFragmentContainer, fragmentContainer, layoutProgress, layoutProgress2);
    }
    // Resolves the id of the first missing view to its package:id/entry name for the message; for
    // example, a missing fragmentContainer is reported as id/fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
