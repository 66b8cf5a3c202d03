/*
 * Binds the activity_time_remainig_video layout, exposing its backArrow and textViewSharedMessage
 * views as typed fields. inflate builds the tree and hands the root to bind. bind finds both
 * children by id, in that order, before calling the private constructor. The first one missing
 * raises a NullPointerException naming it.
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

public final class ActivityTimeRemainigVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final ExTextView textViewSharedMessage;

  private ActivityTimeRemainigVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ExImageView backArrow, @NonNull ExTextView textViewSharedMessage) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.textViewSharedMessage = textViewSharedMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeRemainigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeRemainigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_time_remainig_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeRemainigVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the absent view's id. If
      // only textViewSharedMessage is missing, backArrow is found and the message names
      // textViewSharedMessage.
      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.textViewSharedMessage;
      ExTextView textViewSharedMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSharedMessage == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a RelativeLayout but
      // still contains both ids fails with ClassCastException.
      return new ActivityTimeRemainigVideoBinding((RelativeLayout) rootView, backArrow,
          textViewSharedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
