/*
 * Binds the rowlayout_order_app_user layout to six typed child views: two ExImageViews (chat and
 * mapPosition), three ExTextViews and a nested RelativeLayout called layoutRow. Each inflate
 * overload creates the tree and sends its root to bind. bind resolves the children one after
 * another in field order and builds the binding only when all six exist. After that the fields are
 * final, so a binding always refers to the same views.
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

public final class RowlayoutOrderAppUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView chat;

  @NonNull
  public final ExTextView editGroup;

  @NonNull
  public final RelativeLayout layoutRow;

  @NonNull
  public final ExImageView mapPosition;

  @NonNull
  public final ExTextView textView;

  @NonNull
  public final ExTextView textViewCount;

  private RowlayoutOrderAppUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ExImageView chat, @NonNull ExTextView editGroup, @NonNull RelativeLayout layoutRow,
      @NonNull ExImageView mapPosition, @NonNull ExTextView textView,
      @NonNull ExTextView textViewCount) {
    this.rootView = rootView;
    this.chat = chat;
    this.editGroup = editGroup;
    this.layoutRow = layoutRow;
    this.mapPosition = mapPosition;
    this.textView = textView;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutOrderAppUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutOrderAppUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, because attach is false. The view is added by the
    // explicit addView, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_order_app_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutOrderAppUserBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.chat;
      ExImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.editGroup;
      ExTextView editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      // layoutRow is a child found by id, so it is a different view from the RelativeLayout root
      // returned by getRoot.
      id = R.id.layoutRow;
      RelativeLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      // Example: if chat, editGroup and layoutRow are found but this lookup fails, id stays
      // R.id.mapPosition. The error names it, and textView and textViewCount are skipped.
      id = R.id.mapPosition;
      ExImageView mapPosition = ViewBindings.findChildViewById(rootView, id);
      if (mapPosition == null) {
        break missingId;
      }

      id = R.id.textView;
      ExTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      ExTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new RowlayoutOrderAppUserBinding((RelativeLayout) rootView, chat, editGroup, layoutRow,
          mapPosition, textView, textViewCount);
    }
    // id keeps the value from the failed step because every lookup assigns it first.
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
