/*
 * Binds fragment_chats: inflate builds the tree, and bind collects the back arrow, progress
 * layout, summary list and message text under the root, plus the root itself as summaryScreen.
 * Lookups run in a fixed order and stop at the first absent view, which is reported by resource
 * name. Otherwise a fully populated instance is returned.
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
import com.caltezo.customcontrolls.ExListView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ExListView listViewSummary;

  @NonNull
  public final RelativeLayout summaryScreen;

  @NonNull
  public final ExTextView textViewMessage;

  private FragmentChatsBinding(@NonNull RelativeLayout rootView, @NonNull ExImageView backArrow,
      @NonNull RelativeLayout layoutProgress, @NonNull ExListView listViewSummary,
      @NonNull RelativeLayout summaryScreen, @NonNull ExTextView textViewMessage) {
    // rootView and summaryScreen end up as the same object, so changes made through either affect
    // the one root.
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.layoutProgress = layoutProgress;
    this.listViewSummary = listViewSummary;
    this.summaryScreen = summaryScreen;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root; with true the inflater
    // would return the parent, and bind would search the wrong tree. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.listViewSummary;
      ExListView listViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (listViewSummary == null) {
        break missingId;
      }

      // summaryScreen is the root, taken by cast because findChildViewById searches only the
      // root's children. A root that is not a RelativeLayout throws ClassCastException before
      // textViewMessage is checked.
      RelativeLayout summaryScreen = (RelativeLayout) rootView;

      id = R.id.textViewMessage;
      ExTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new FragmentChatsBinding((RelativeLayout) rootView, backArrow, layoutProgress,
          listViewSummary, summaryScreen, textViewMessage);
    }
    // If layoutProgress is absent, the message ends with its full name, such as
    // package:id/layoutProgress, and listViewSummary and textViewMessage are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
