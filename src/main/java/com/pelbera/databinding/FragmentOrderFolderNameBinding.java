/*
 * Binds the fragment_order_folder_name layout to typed fields for two buttons, their container and
 * a folder-name edit field under a FrameLayout root. Both inflate methods end in bind, which finds
 * each view by id and throws if any is absent or the root is not a FrameLayout.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExEditText;
import com.pelbera.R;

/**
 * Fields are final and set once through the private constructor, which only bind calls.
 */
public final class FragmentOrderFolderNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExButton buttonCancel;

  @NonNull
  public final ExButton buttonOK;

  @NonNull
  public final LinearLayout viewButtons;

  @NonNull
  public final ExEditText viewEditFolderName;

  private FragmentOrderFolderNameBinding(@NonNull FrameLayout rootView,
      @NonNull ExButton buttonCancel, @NonNull ExButton buttonOK,
      @NonNull LinearLayout viewButtons, @NonNull ExEditText viewEditFolderName) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOK = buttonOK;
    this.viewButtons = viewButtons;
    this.viewEditFolderName = viewEditFolderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFolderNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderFolderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_folder_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFolderNameBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order. The first missing one is named in the exception, for
    // example "com.pelbera:id/buttonOK".
    missingId: {
      id = R.id.buttonCancel;
      ExButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      ExButton buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.viewButtons;
      LinearLayout viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      id = R.id.viewEditFolderName;
      ExEditText viewEditFolderName = ViewBindings.findChildViewById(rootView, id);
      if (viewEditFolderName == null) {
        break missingId;
      }

      // The cast lets getRoot return a FrameLayout, and it throws ClassCastException for any other
      // root type.
      return new FragmentOrderFolderNameBinding((FrameLayout) rootView, buttonCancel, buttonOK,
          viewButtons, viewEditFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id whose lookup failed, so the message names exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
