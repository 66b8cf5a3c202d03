/*
 * Binds a chat summary row, giving typed final fields for a count label, the row container, a
 * mapPosition image, a LinearLayout named messageid, and last-message and name labels. Both
 * inflate overloads end in bind, which looks up the six children by ID in declaration order. It
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * resource. The binding stores view references only.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class RowlayoutSummaryChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExTextView count;

  @NonNull
  public final RelativeLayout layoutRow;

  @NonNull
  public final ExImageView mapPosition;

  @NonNull
  public final LinearLayout messageid;

  @NonNull
  public final ExTextView textViewLastMessage;

  @NonNull
  public final ExTextView textViewName;

  private RowlayoutSummaryChatBinding(@NonNull RelativeLayout rootView, @NonNull ExTextView count,
      @NonNull RelativeLayout layoutRow, @NonNull ExImageView mapPosition,
      @NonNull LinearLayout messageid, @NonNull ExTextView textViewLastMessage,
      @NonNull ExTextView textViewName) {
    this.rootView = rootView;
    this.count = count;
    this.layoutRow = layoutRow;
    this.mapPosition = mapPosition;
    this.messageid = messageid;
    this.textViewLastMessage = textViewLastMessage;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutSummaryChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and lacks parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutSummaryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView rather than the inflater so the method can still return the
    // row root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rowlayout_summary_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutSummaryChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, at a break, it holds the ID that was not
      // found; count is tried first and textViewName last.
      id = R.id.count;
      ExTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.layoutRow;
      RelativeLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.mapPosition;
      ExImageView mapPosition = ViewBindings.findChildViewById(rootView, id);
      if (mapPosition == null) {
        break missingId;
      }

      id = R.id.messageid;
      LinearLayout messageid = ViewBindings.findChildViewById(rootView, id);
      if (messageid == null) {
        break missingId;
      }

      id = R.id.textViewLastMessage;
      ExTextView textViewLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastMessage == null) {
        break missingId;
      }

      id = R.id.textViewName;
      ExTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException, and only after all six children are found.
      return new RowlayoutSummaryChatBinding((RelativeLayout) rootView, count, layoutRow,
          mapPosition, messageid, textViewLastMessage, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
