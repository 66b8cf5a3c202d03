/*
 * Binds the fragment_view_image_dialog layout to typed fields: two buttons, an image view, a
 * ProgressBar and a title text view under a RelativeLayout root. inflate builds the view tree and
 * hands its root to bind. bind searches for the five children in order and constructs the binding
 * only when every one exists; otherwise it throws, naming the first one absent. The fields are
 * final and set once.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class FragmentViewImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExButton btnClose;

  @NonNull
  public final ExButton btnTripMozaix;

  @NonNull
  public final ExImageView imageView;

  @NonNull
  public final ProgressBar progressBarImageLoad;

  @NonNull
  public final ExTextView textViewTitle;

  /**
   * Only assigns fields; all null checks happen in bind beforehand.
   */
  private FragmentViewImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ExButton btnClose, @NonNull ExButton btnTripMozaix, @NonNull ExImageView imageView,
      @NonNull ProgressBar progressBarImageLoad, @NonNull ExTextView textViewTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTripMozaix = btnTripMozaix;
    this.imageView = imageView;
    this.progressBarImageLoad = progressBarImageLoad;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound. Attaching is
    // done explicitly afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // If btnClose, btnTripMozaix and imageView exist but progressBarImageLoad does not, the break
    // leaves id at R.id.progressBarImageLoad. The exception names that id, and textViewTitle is
    // never looked up.
    missingId: {
      id = R.id.btnClose;
      ExButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTripMozaix;
      ExButton btnTripMozaix = ViewBindings.findChildViewById(rootView, id);
      if (btnTripMozaix == null) {
        break missingId;
      }

      id = R.id.imageView;
      ExImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBarImageLoad;
      // The lookup casts to the declared type, so a view under this id that is not a ProgressBar
      // fails with ClassCastException rather than the missing-view message.
      ProgressBar progressBarImageLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImageLoad == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      ExTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root for the cast.
      return new FragmentViewImageDialogBinding((RelativeLayout) rootView, btnClose, btnTripMozaix,
          imageView, progressBarImageLoad, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
