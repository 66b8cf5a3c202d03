/*
 * Binds R.layout.activity_custom_gallery to typed fields: two plain buttons, an upload button, a
 * grid, a filter container and spinner, and a text view. inflate creates the tree and defers to
 * bind. bind checks seven children in declaration order and throws NullPointerException naming the
 * first missing id. The RelativeLayout root is kept as rootView and is also exposed as layoutMain.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.pelbera.R;

public final class ActivityCustomGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final ExButton btnUploadSelectPhotos;

  @NonNull
  public final GridView gridViewGallery;

  /**
   * A child RelativeLayout found by id, unlike layoutMain, which is the root.
   */
  @NonNull
  public final RelativeLayout layoutFilter;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final TextView textView;

  private ActivityCustomGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnForward, @NonNull ExButton btnUploadSelectPhotos,
      @NonNull GridView gridViewGallery, @NonNull RelativeLayout layoutFilter,
      @NonNull RelativeLayout layoutMain, @NonNull Spinner spinnerFilter,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnUploadSelectPhotos = btnUploadSelectPhotos;
    this.gridViewGallery = gridViewGallery;
    this.layoutFilter = layoutFilter;
    this.layoutMain = layoutMain;
    this.spinnerFilter = spinnerFilter;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityCustomGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_custom_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated here or elsewhere, as long as the root is a RelativeLayout containing
   * the seven ids.
   */
  @NonNull
  public static ActivityCustomGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Breaking out of this block skips construction, and id then identifies the lookup that
    // returned null.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      Button btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnUploadSelectPhotos;
      ExButton btnUploadSelectPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadSelectPhotos == null) {
        break missingId;
      }

      id = R.id.gridViewGallery;
      GridView gridViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (gridViewGallery == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      // Typed as RelativeLayout by this assignment, so a layoutFilter view of another class fails
      // with ClassCastException rather than the missing-view error.
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps R.id.layoutFilter. A root that is not a
      // RelativeLayout throws ClassCastException here, before spinnerFilter is checked.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityCustomGalleryBinding((RelativeLayout) rootView, btnBack, btnForward,
          btnUploadSelectPhotos, gridViewGallery, layoutFilter, layoutMain, spinnerFilter,
          textView);
    }
    // For example, if only spinnerFilter is absent, the five earlier lookups and the root cast
    // succeed. The sixth lookup breaks out with id equal to R.id.spinnerFilter, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
