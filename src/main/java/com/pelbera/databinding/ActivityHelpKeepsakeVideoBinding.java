/*
 * Binds the keepsake video help layout, exposing its back arrow and a text view as typed final
 * fields beside the RelativeLayout root. Either inflate overload builds the tree and delegates to
 * bind, which looks both children up by id and throws NullPointerException naming the first one
 * not found. The private constructor is reached only when both exist.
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

public final class ActivityHelpKeepsakeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final ExTextView exTextViewshareKeepsake;

  private ActivityHelpKeepsakeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ExImageView backArrow, @NonNull ExTextView exTextViewshareKeepsake) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.exTextViewshareKeepsake = exTextViewshareKeepsake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpKeepsakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, with parent serving only as the source of layout params, and
   * is added afterwards; attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityHelpKeepsakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_keepsake_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpKeepsakeVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.exTextViewshareKeepsake;
      ExTextView exTextViewshareKeepsake = ViewBindings.findChildViewById(rootView, id);
      if (exTextViewshareKeepsake == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type fails here with
      // ClassCastException after both lookups succeeded.
      return new ActivityHelpKeepsakeVideoBinding((RelativeLayout) rootView, backArrow,
          exTextViewshareKeepsake);
    }
    // id still holds the failed lookup's id here; for example, when only exTextViewshareKeepsake
    // is absent, getResourceName turns its id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
