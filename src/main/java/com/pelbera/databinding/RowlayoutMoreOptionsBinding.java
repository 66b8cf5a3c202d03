/*
 * Binds the rowlayout_more_options layout to typed fields: two ExTextViews (description and
 * label), an ExImageView and a nested RelativeLayout called rowLayout. The inflate overloads build
 * the view tree and call bind. bind searches for each child by id and creates the binding only
 * after all four are found. getRoot returns the outer RelativeLayout, which is a separate view
 * from rowLayout.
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

public final class RowlayoutMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExTextView description;

  @NonNull
  public final ExImageView imageViewPreserveYourFamily;

  @NonNull
  public final ExTextView label;

  /**
   * This is a child found under the root by its own id, not the root itself. getRoot and rowLayout
   * return different views.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  private RowlayoutMoreOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExTextView description, @NonNull ExImageView imageViewPreserveYourFamily,
      @NonNull ExTextView label, @NonNull RelativeLayout rowLayout) {
    this.rootView = rootView;
    this.description = description;
    this.imageViewPreserveYourFamily = imageViewPreserveYourFamily;
    this.label = label;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets the parent shape layout params without the inflater adding the view. The
    // explicit addView below then handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutMoreOptionsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.description;
      ExTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Example: if description is found but this image view is missing, the block is left with id
      // set to R.id.imageViewPreserveYourFamily. label and rowLayout are never looked up.
      id = R.id.imageViewPreserveYourFamily;
      ExImageView imageViewPreserveYourFamily = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreserveYourFamily == null) {
        break missingId;
      }

      id = R.id.label;
      ExTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new RowlayoutMoreOptionsBinding((RelativeLayout) rootView, description,
          imageViewPreserveYourFamily, label, rowLayout);
    }
    // getResourceName gives the full name of the failed id, so the message points at the resource
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
