/*
 * Binds fragment_gallery, whose root is a FullDrawerLayout rather than a RelativeLayout, so
 * getRoot and rootView use that type. inflate builds the tree, and bind checks thirteen child
 * views in a fixed order: three buttons, the drawerFull and galleryLayout LinearLayouts, the
 * gallery image and texts, the RecyclerView grid, the photo detail list, the swipe-refresh
 * container, and the tip arrow and text. The root is also exposed as drawerLayout. If every lookup
 * succeeds, all fourteen public fields are filled in one instance; otherwise the first absent view
 * is reported by name.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExListView;
import com.caltezo.customcontrolls.ExTextView;
import com.caltezo.customcontrolls.FullDrawerLayout;
import com.pelbera.R;

public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * rootView and drawerLayout hold the same object.
   */
  @NonNull
  private final FullDrawerLayout rootView;

  @NonNull
  public final ExButton btnCancel;

  @NonNull
  public final ExButton btnDelete;

  @NonNull
  public final ExButton btnNewImageAreAvailable;

  @NonNull
  public final LinearLayout drawerFull;

  @NonNull
  public final FullDrawerLayout drawerLayout;

  @NonNull
  public final ExImageView galleryImage;

  @NonNull
  public final ExTextView galleryLabelText;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final ExTextView galleryText;

  @NonNull
  public final RecyclerView gridViewGallery;

  @NonNull
  public final ExListView photoDetailList;

  /**
   * Bound from the id swipe_container, whose spelling differs from this field's name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ExImageView tipArrowImage;

  @NonNull
  public final ExTextView tipTextView;

  /**
   * Only bind calls this, after every argument has been found non-null. Arguments follow field
   * order, so adding a view takes a field, a parameter and a lookup in matching positions.
   */
  private FragmentGalleryBinding(@NonNull FullDrawerLayout rootView,
      @NonNull ExButton btnCancel, @NonNull ExButton btnDelete,
      @NonNull ExButton btnNewImageAreAvailable, @NonNull LinearLayout drawerFull,
      @NonNull FullDrawerLayout drawerLayout, @NonNull ExImageView galleryImage,
      @NonNull ExTextView galleryLabelText, @NonNull LinearLayout galleryLayout,
      @NonNull ExTextView galleryText, @NonNull RecyclerView gridViewGallery,
      @NonNull ExListView photoDetailList, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull ExImageView tipArrowImage, @NonNull ExTextView tipTextView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnNewImageAreAvailable = btnNewImageAreAvailable;
    this.drawerFull = drawerFull;
    this.drawerLayout = drawerLayout;
    this.galleryImage = galleryImage;
    this.galleryLabelText = galleryLabelText;
    this.galleryLayout = galleryLayout;
    this.galleryText = galleryText;
    this.gridViewGallery = gridViewGallery;
    this.photoDetailList = photoDetailList;
    this.swipeContainer = swipeContainer;
    this.tipArrowImage = tipArrowImage;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public FullDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; with true the inflater would return the
    // parent and bind would search it instead. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ExButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ExButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnNewImageAreAvailable;
      ExButton btnNewImageAreAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnNewImageAreAvailable == null) {
        break missingId;
      }

      id = R.id.drawerFull;
      LinearLayout drawerFull = ViewBindings.findChildViewById(rootView, id);
      if (drawerFull == null) {
        break missingId;
      }

      // The drawer is the root, taken by cast because findChildViewById searches only the root's
      // children. A root of another class throws ClassCastException here, before galleryImage and
      // the later views are checked.
      FullDrawerLayout drawerLayout = (FullDrawerLayout) rootView;

      id = R.id.galleryImage;
      ExImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.galleryLabelText;
      ExTextView galleryLabelText = ViewBindings.findChildViewById(rootView, id);
      if (galleryLabelText == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.galleryText;
      ExTextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.gridViewGallery;
      // A view with this id that is not a RecyclerView throws ClassCastException rather than the
      // missing-view message.
      RecyclerView gridViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (gridViewGallery == null) {
        break missingId;
      }

      id = R.id.photoDetailList;
      ExListView photoDetailList = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailList == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tipArrowImage;
      ExImageView tipArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (tipArrowImage == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      ExTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object already held as
      // drawerLayout.
      return new FragmentGalleryBinding((FullDrawerLayout) rootView, btnCancel, btnDelete,
          btnNewImageAreAvailable, drawerFull, drawerLayout, galleryImage, galleryLabelText,
          galleryLayout, galleryText, gridViewGallery, photoDetailList, swipeContainer, tipArrowImage,
          tipTextView);
    }
    // With thirteen lookups, their order decides the report: if galleryText and tipTextView are
    // both absent, only galleryText is named, in the full "package:id/galleryText" form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
