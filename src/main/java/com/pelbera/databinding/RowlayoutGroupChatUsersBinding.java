/*
 * Wraps the rowlayout_group_chat_users layout in a binding whose final fields hold the
 * imageViewMark, layoutRow and textView views. The inflate overloads create the tree and delegate
 * to bind, which checks that every required child exists before building the object. The binding
 * is immutable, and getRoot returns the RelativeLayout that the views were found under.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class RowlayoutGroupChatUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView imageViewMark;

  @NonNull
  public final RelativeLayout layoutRow;

  @NonNull
  public final ExTextView textView;

  private RowlayoutGroupChatUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull ExImageView imageViewMark, @NonNull RelativeLayout layoutRow,
      @NonNull ExTextView textView) {
    this.rootView = rootView;
    this.imageViewMark = imageViewMark;
    this.layoutRow = layoutRow;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutGroupChatUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and stays detached, which suits
    // callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutGroupChatUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. This way the parent only supplies layout params, and the
    // optional addView below is the single place the view joins the parent.
    View root = inflater.inflate(R.layout.rowlayout_group_chat_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutGroupChatUsersBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageViewMark;
      ExImageView imageViewMark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMark == null) {
        break missingId;
      }

      id = R.id.layoutRow;
      RelativeLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.textView;
      ExTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // layoutRow is looked up as a separate child of rootView, so it is a different object from
      // the root even though both are RelativeLayouts.
      return new RowlayoutGroupChatUsersBinding((RelativeLayout) rootView, imageViewMark, layoutRow,
          textView);
    }
    // getResourceName turns the int id held from the failed step into its full resource name, so
    // the error names a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
