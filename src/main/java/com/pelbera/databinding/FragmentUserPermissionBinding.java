/*
 * Binds the fragment_user_permission layout, a RelativeLayout root holding a message text view and
 * two buttons, to typed final fields. The inflate overloads build the tree and defer to bind. bind
 * finds the three children in order and either constructs the object or throws, naming the first
 * one absent.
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

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class FragmentUserPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExTextView messageid;

  @NonNull
  public final ExButton noButton;

  @NonNull
  public final ExButton yesButton;

  /**
   * Stores references only; bind has already rejected any null before calling this.
   */
  private FragmentUserPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ExTextView messageid, @NonNull ExButton noButton, @NonNull ExButton yesButton) {
    this.rootView = rootView;
    this.messageid = messageid;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching happens separately so that bind
    // gets the layout root. Passing attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_user_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if messageid is found but noButton is missing, id is R.id.noButton at the break, so
    // the message names noButton and yesButton is not searched.
    missingId: {
      id = R.id.messageid;
      ExTextView messageid = ViewBindings.findChildViewById(rootView, id);
      if (messageid == null) {
        break missingId;
      }

      id = R.id.noButton;
      ExButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      ExButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentUserPermissionBinding((RelativeLayout) rootView, messageid, noButton,
          yesButton);
    }
    // Converts the failing id to its resource name so the exception text identifies the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
