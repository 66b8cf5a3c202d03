/*
 * Wraps the allow-permission screen's view tree in typed fields. Either inflate overload builds
 * the tree from R.layout.activity_allow_permission and passes its root to bind, and bind also
 * accepts a tree inflated elsewhere. bind looks up nine required children by id in a fixed order
 * and throws NullPointerException carrying the first missing id's resource name. The root must be
 * a RelativeLayout and is kept twice, as rootView and as layoutScreen.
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
import com.caltezo.customcontrolls.ExCheckBox;
import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.R;

public final class ActivityAllowPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No public field can be null after construction, because bind throws before calling the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final ExButton btnNext;

  @NonNull
  public final ExCheckBox buttonAllowAllPermissions;

  @NonNull
  public final Switch buttonAllowLocation;

  @NonNull
  public final Switch buttonAllowNotification;

  @NonNull
  public final Switch buttonAllowPhotoLibrary;

  @NonNull
  public final ExImageView gifImageview;

  @NonNull
  public final ExImageView imageViewPhotoLibrary2;

  @NonNull
  public final ExImageView imageViewphotoLibrary;

  @NonNull
  public final ExImageView imageViewphotoLibrary3;

  /**
   * Refers to the same object as rootView, since bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout layoutScreen;

  private ActivityAllowPermissionBinding(@NonNull RelativeLayout rootView, @NonNull ExButton btnNext,
      @NonNull ExCheckBox buttonAllowAllPermissions, @NonNull Switch buttonAllowLocation,
      @NonNull Switch buttonAllowNotification, @NonNull Switch buttonAllowPhotoLibrary,
      @NonNull ExImageView gifImageview, @NonNull ExImageView imageViewPhotoLibrary2,
      @NonNull ExImageView imageViewphotoLibrary, @NonNull ExImageView imageViewphotoLibrary3,
      @NonNull RelativeLayout layoutScreen) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.buttonAllowAllPermissions = buttonAllowAllPermissions;
    this.buttonAllowLocation = buttonAllowLocation;
    this.buttonAllowNotification = buttonAllowNotification;
    this.buttonAllowPhotoLibrary = buttonAllowPhotoLibrary;
    this.gifImageview = gifImageview;
    this.imageViewPhotoLibrary2 = imageViewPhotoLibrary2;
    this.imageViewphotoLibrary = imageViewphotoLibrary;
    this.imageViewphotoLibrary3 = imageViewphotoLibrary3;
    this.layoutScreen = layoutScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and must be added to a hierarchy by the
   * caller.
   */
  @NonNull
  public static ActivityAllowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true it is dereferenced to
   * add the root.
   */
  @NonNull
  public static ActivityAllowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that it returns the layout root rather than
    // the parent. Attachment is done separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_allow_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree already contains the layout's children, whether it was inflated
   * here or elsewhere.
   */
  @NonNull
  public static ActivityAllowPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Any break out of this labeled block skips the return and reaches the error path with id
    // still holding the value of the failing lookup.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this id
      // but an unrelated class throws ClassCastException instead of being reported as missing.
      ExButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonAllowAllPermissions;
      ExCheckBox buttonAllowAllPermissions = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllowAllPermissions == null) {
        break missingId;
      }

      id = R.id.buttonAllowLocation;
      Switch buttonAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllowLocation == null) {
        break missingId;
      }

      id = R.id.buttonAllowNotification;
      Switch buttonAllowNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllowNotification == null) {
        break missingId;
      }

      id = R.id.buttonAllowPhotoLibrary;
      Switch buttonAllowPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllowPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.gifImageview;
      ExImageView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
        break missingId;
      }

      id = R.id.imageViewPhotoLibrary2;
      ExImageView imageViewPhotoLibrary2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoLibrary2 == null) {
        break missingId;
      }

      id = R.id.imageViewphotoLibrary;
      ExImageView imageViewphotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewphotoLibrary == null) {
        break missingId;
      }

      id = R.id.imageViewphotoLibrary3;
      ExImageView imageViewphotoLibrary3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewphotoLibrary3 == null) {
        break missingId;
      }

      // The root itself serves as layoutScreen. No lookup is made, so id is unchanged, and a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutScreen = (RelativeLayout) rootView;

      return new ActivityAllowPermissionBinding((RelativeLayout) rootView, btnNext,
          buttonAllowAllPermissions, buttonAllowLocation, buttonAllowNotification,
          buttonAllowPhotoLibrary, gifImageview, imageViewPhotoLibrary2, imageViewphotoLibrary,
          imageViewphotoLibrary3, layoutScreen);
    }
    // Reached only after a break. getResourceName turns the numeric id into a package:type/entry
    // name. For example, if buttonAllowLocation is absent, btnNext and buttonAllowAllPermissions
    // are found, the third lookup fails, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and it reports a layout whose
    // children do not match these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
