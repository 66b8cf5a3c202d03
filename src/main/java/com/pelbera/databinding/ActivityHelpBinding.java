/*
 * Binds the help screen layout, exposing its back arrow, FAQ text and top text as typed final
 * fields beside the RelativeLayout root. The inflate overloads build the tree and pass its root to
 * bind, which looks up the three children in order and throws, naming the first one absent.
 * Instances come only from bind, through the private constructor.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final ExTextView btnFAQ;

  @NonNull
  public final ExTextView textTop;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull ExImageView backArrow,
      @NonNull ExTextView btnFAQ, @NonNull ExTextView textTop) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnFAQ = btnFAQ;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is inflated unattached and added
   * afterwards, so the parent supplies layout params in both cases.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup leaves id on the missing view's id and exits here; if backArrow and textTop
    // were both absent, only backArrow would be reported.
    missingId: {
      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnFAQ;
      ExTextView btnFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.textTop;
      ExTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityHelpBinding((RelativeLayout) rootView, backArrow, btnFAQ, textTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
