/*
 * Binds a selected-group-user row, exposing the row container and two text views, textViewRemove
 * and textViewSelectedUserName, as typed final fields. inflate builds the view tree and hands its
 * root to bind, which looks up the three children by ID in order and throws, naming the first
 * absent one.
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

import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class RowlayoutSelectedGroupUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowMain;

  @NonNull
  public final ExTextView textViewRemove;

  @NonNull
  public final ExTextView textViewSelectedUserName;

  private RowlayoutSelectedGroupUsersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowMain, @NonNull ExTextView textViewRemove,
      @NonNull ExTextView textViewSelectedUserName) {
    this.rootView = rootView;
    this.rowMain = rowMain;
    this.textViewRemove = textViewRemove;
    this.textViewSelectedUserName = textViewSelectedUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutSelectedGroupUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutSelectedGroupUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView, not by the inflater, so parent must be non-null when
    // it is true; the parent argument still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.rowlayout_selected_group_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutSelectedGroupUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rowMain;
      // findChildViewById searches below the root, so rowMain must be a descendant and not the
      // root itself, even though both are LinearLayouts.
      LinearLayout rowMain = ViewBindings.findChildViewById(rootView, id);
      if (rowMain == null) {
        break missingId;
      }

      id = R.id.textViewRemove;
      ExTextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemove == null) {
        break missingId;
      }

      id = R.id.textViewSelectedUserName;
      ExTextView textViewSelectedUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after all three lookups succeed.
      return new RowlayoutSelectedGroupUsersBinding((LinearLayout) rootView, rowMain, textViewRemove,
          textViewSelectedUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
