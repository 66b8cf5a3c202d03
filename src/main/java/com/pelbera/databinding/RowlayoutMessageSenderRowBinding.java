/*
 * Binds the rowlayout_message_sender_row layout to four ExTextView fields: message text, name,
 * sent and time. Both inflate overloads create the tree and hand the root to bind. bind resolves
 * the four children in field order and builds the binding only once all are present. Unlike the
 * receiver row, there is an extra textViewSent child, so a layout without that id cannot be bound
 * by this class.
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

public final class RowlayoutMessageSenderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExTextView textViewMessageText;

  @NonNull
  public final ExTextView textViewName;

  @NonNull
  public final ExTextView textViewSent;

  @NonNull
  public final ExTextView textViewTime;

  private RowlayoutMessageSenderRowBinding(@NonNull LinearLayout rootView,
      @NonNull ExTextView textViewMessageText, @NonNull ExTextView textViewName,
      @NonNull ExTextView textViewSent, @NonNull ExTextView textViewTime) {
    this.rootView = rootView;
    this.textViewMessageText = textViewMessageText;
    this.textViewName = textViewName;
    this.textViewSent = textViewSent;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutMessageSenderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent to base layout params on. The caller is left to add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutMessageSenderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, since attach is false. The view is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_message_sender_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutMessageSenderRowBinding bind(@NonNull View rootView) {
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

      // This is the lookup that sets this row apart from the receiver row. If the id is missing,
      // the error names textViewSent, and textViewTime is not searched.
      id = R.id.textViewSent;
      ExTextView textViewSent = ViewBindings.findChildViewById(rootView, id);
      if (textViewSent == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      ExTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RowlayoutMessageSenderRowBinding((LinearLayout) rootView, textViewMessageText,
          textViewName, textViewSent, textViewTime);
    }
    // id holds the last id that was tried, and that is the first one not found. getResourceName
    // converts it to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
