/*
 * Uses the same binding pattern for R.layout.activity_allow_permission_video, with four required
 * children looked up in order: btnNext, buttonAllowNotification, gifImageview, then
 * imageViewphotoLibrary. A missing child ends bind with a NullPointerException naming it. The
 * RelativeLayout root is stored both as rootView and as layoutScreen.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.R;

public final class ActivityAllowPermissionVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExButton btnNext;

  @NonNull
  public final Switch buttonAllowNotification;

  @NonNull
  public final ExImageView gifImageview;

  @NonNull
  public final ExImageView imageViewphotoLibrary;

  /**
   * Same object as rootView, and never looked up as a child.
   */
  @NonNull
  public final RelativeLayout layoutScreen;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ActivityAllowPermissionVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ExButton btnNext, @NonNull Switch buttonAllowNotification,
      @NonNull ExImageView gifImageview, @NonNull ExImageView imageViewphotoLibrary,
      @NonNull RelativeLayout layoutScreen) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.buttonAllowNotification = buttonAllowNotification;
    this.gifImageview = gifImageview;
    this.imageViewphotoLibrary = imageViewphotoLibrary;
    this.layoutScreen = layoutScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowPermissionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the inflated root.
   */
  @NonNull
  public static ActivityAllowPermissionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value the layout root rather than the parent,
    // so bind receives the right view either way.
    View root = inflater.inflate(R.layout.activity_allow_permission_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowPermissionVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // A break carries id, the value of the last lookup attempted, to the error path below.
    missingId: {
      id = R.id.btnNext;
      ExButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonAllowNotification;
      Switch buttonAllowNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllowNotification == null) {
        break missingId;
      }

      id = R.id.gifImageview;
      ExImageView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
        break missingId;
      }

      id = R.id.imageViewphotoLibrary;
      ExImageView imageViewphotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewphotoLibrary == null) {
        break missingId;
      }

      // A cast of the root itself, which throws ClassCastException only after all four lookups
      // have succeeded, if the root is not a RelativeLayout.
      RelativeLayout layoutScreen = (RelativeLayout) rootView;

      return new ActivityAllowPermissionVideoBinding((RelativeLayout) rootView, btnNext,
          buttonAllowNotification, gifImageview, imageViewphotoLibrary, layoutScreen);
    }
    // For example, when gifImageview is absent, btnNext and buttonAllowNotification are found, id
    // is R.id.gifImageview at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
