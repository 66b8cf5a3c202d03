/*
 * Binds the rowlayout_chat_users layout, rooted in a LinearLayout, to typed fields for two image
 * views, an inner LinearLayout and a text view. inflate builds the tree and calls bind. bind finds
 * the four children in order and either builds the binding or throws, naming the first one absent.
 * All fields are final and set once.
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

public final class RowlayoutChatUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExImageView imageViewSelected;

  @NonNull
  public final ExImageView imageViewUser;

  /**
   * Obtained by a lookup below the root, unlike rootView.
   */
  @NonNull
  public final LinearLayout rowMain;

  @NonNull
  public final ExTextView textViewSelectedUserName;

  private RowlayoutChatUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ExImageView imageViewSelected, @NonNull ExImageView imageViewUser,
      @NonNull LinearLayout rowMain, @NonNull ExTextView textViewSelectedUserName) {
    this.rootView = rootView;
    this.imageViewSelected = imageViewSelected;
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
  public static RowlayoutChatUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false. Calling the three-argument form with a
    // parent and false instead gives the root that parent's layout params while leaving attachment
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutChatUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row's own root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_chat_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutChatUsersBinding bind(@NonNull View rootView) {
    int id;
    // Example: imageViewSelected and imageViewUser are found but rowMain is not. id holds
    // R.id.rowMain at the break, so the message names rowMain and textViewSelectedUserName is
    // skipped.
    missingId: {
      id = R.id.imageViewSelected;
      ExImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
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

      // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new RowlayoutChatUsersBinding((LinearLayout) rootView, imageViewSelected, imageViewUser,
          rowMain, textViewSelectedUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
