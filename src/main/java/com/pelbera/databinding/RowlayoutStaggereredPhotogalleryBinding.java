/*
 * Binds a staggered photo gallery cell, exposing a check box, image, image container, name label
 * and progress bar like the gallery row, plus imageCell, which is the root layout itself. inflate
 * produces the tree and bind resolves the children by ID. bind returns a binding only when every
 * lookup succeeds and otherwise throws, naming the first missing ID.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class RowlayoutStaggereredPhotogalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final RelativeLayout imageCell;

  @NonNull
  public final ExImageView imgPic;

  @NonNull
  public final RelativeLayout layoutImgPic;

  @NonNull
  public final ExTextView lblName;

  @NonNull
  public final ProgressBar progressBar;

  private RowlayoutStaggereredPhotogalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox1, @NonNull RelativeLayout imageCell,
      @NonNull ExImageView imgPic, @NonNull RelativeLayout layoutImgPic,
      @NonNull ExTextView lblName, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.imageCell = imageCell;
    this.imgPic = imgPic;
    this.layoutImgPic = layoutImgPic;
    this.lblName = lblName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutStaggereredPhotogalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutStaggereredPhotogalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams; attaching happens through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_staggerered_photogallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutStaggereredPhotogalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkBox1 is checked before anything else, so a layout lacking it fails with its ID even
      // if other children are also missing.
      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      // The image cell is the root layout itself.
      RelativeLayout imageCell = (RelativeLayout) rootView;

      // imageCell was taken by casting rather than by lookup, since findChildViewById does not
      // match the root; a root that is not a RelativeLayout therefore fails with
      // ClassCastException there, before imgPic and the later views are checked.
      id = R.id.imgPic;
      ExImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.layoutImgPic;
      RelativeLayout layoutImgPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgPic == null) {
        break missingId;
      }

      id = R.id.lblName;
      ExTextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // imageCell and the rootView passed here are the same object, so getRoot() and imageCell
      // return the same view.
      return new RowlayoutStaggereredPhotogalleryBinding((RelativeLayout) rootView, checkBox1,
          imageCell, imgPic, layoutImgPic, lblName, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
