/*
 * Binds the rowlayout_message_receiver_row layout to three ExTextView fields: message text, name
 * and time. Whichever inflate overload is used, the tree goes through bind. bind looks up each
 * child by id and either returns a fully filled binding or throws, so callers never see a partly
 * built one. The root here is a LinearLayout, and the cast in bind depends on that.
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

public final class RowlayoutMessageReceiverRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExTextView textViewMessageText;

  @NonNull
  public final ExTextView textViewName;

  @NonNull
  public final ExTextView textViewTime;

  private RowlayoutMessageReceiverRowBinding(@NonNull LinearLayout rootView,
      @NonNull ExTextView textViewMessageText, @NonNull ExTextView textViewName,
      @NonNull ExTextView textViewTime) {
    this.rootView = rootView;
    this.textViewMessageText = textViewMessageText;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static RowlayoutMessageReceiverRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The returned root is detached and has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutMessageReceiverRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflater from adding the view itself. Adding happens
    // only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_message_receiver_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutMessageReceiverRowBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.textViewMessageText;
      ExTextView textViewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageText == null) {
        break missingId;
      }

      id = R.id.textViewName;
      ExTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      ExTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type in the layout fails here with
      // ClassCastException.
      return new RowlayoutMessageReceiverRowBinding((LinearLayout) rootView, textViewMessageText,
          textViewName, textViewTime);
    }
    // Example: if text and name are found but the time view is missing, id is R.id.textViewTime
    // when the block is left. The exception then reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
