/*
 * Binds a selected-user row, turning a cancel image, a user image, the row container and the user
 * name label into typed final fields. The inflate overloads create the view tree and pass its root
 * to bind, which checks each required child in turn. It constructs the binding only once all four
 * are found; otherwise it throws with the name of the first missing ID.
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
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class RowlayoutSelectedUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExImageView imageViewCancel;

  @NonNull
  public final ExImageView imageViewUser;

  @NonNull
  public final LinearLayout rowMain;

  @NonNull
  public final ExTextView textViewSelectedUserName;

  private RowlayoutSelectedUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ExImageView imageViewCancel, @NonNull ExImageView imageViewUser,
      @NonNull LinearLayout rowMain, @NonNull ExTextView textViewSelectedUserName) {
    this.rootView = rootView;
    this.imageViewCancel = imageViewCancel;
    this.imageViewUser = imageViewUser;
    this.rowMain = rowMain;
    this.textViewSelectedUserName = textViewSelectedUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutSelectedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so parent-dependent layout attributes on
    // the root are dropped and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutSelectedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the inflater's
    // return value the row root itself; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rowlayout_selected_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutSelectedUsersBinding bind(@NonNull View rootView) {
    // Lookups run in field order starting with imageViewCancel; id is overwritten before each one,
    // so a missing imageViewUser leaves id equal to R.id.imageViewUser for the message below.
    int id;
    missingId: {
      id = R.id.imageViewCancel;
      ExImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ExImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.rowMain;
      LinearLayout rowMain = ViewBindings.findChildViewById(rootView, id);
      if (rowMain == null) {
        break missingId;
      }

      id = R.id.textViewSelectedUserName;
      ExTextView textViewSelectedUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedUserName == null) {
        break missingId;
      }

      return new RowlayoutSelectedUsersBinding((LinearLayout) rootView, imageViewCancel,
          imageViewUser, rowMain, textViewSelectedUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
