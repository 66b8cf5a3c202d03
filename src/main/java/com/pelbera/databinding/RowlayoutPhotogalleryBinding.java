/*
 * Wraps one inflated photo gallery row so callers reach its check box, image, image container,
 * name label and progress bar through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which resolves every child by ID and either builds the binding from all
 * five views or throws on the first one that is absent. The binding holds view references only.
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

public final class RowlayoutPhotogalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final ExImageView imgPic;

  @NonNull
  public final RelativeLayout layoutImgPic;

  @NonNull
  public final ExTextView lblName;

  @NonNull
  public final ProgressBar progressBar;

  private RowlayoutPhotogalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox1, @NonNull ExImageView imgPic,
      @NonNull RelativeLayout layoutImgPic, @NonNull ExTextView lblName,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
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
  public static RowlayoutPhotogalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and layout attributes that need a parent to
    // become LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutPhotogalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // left to the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rowlayout_photogallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutPhotogalleryBinding bind(@NonNull View rootView) {
    // id always holds the most recently tried resource ID, so after a break it names the first
    // view not found; lookups run in field order, checkBox1 first.
    int id;
    missingId: {
      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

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

      return new RowlayoutPhotogalleryBinding((RelativeLayout) rootView, checkBox1, imgPic,
          layoutImgPic, lblName, progressBar);
    }
    // For example, if checkBox1 is found but imgPic is not, id is R.id.imgPic and the message ends
    // with its full resource name, of the form package:id/imgPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
