/*
 * Binds the fragment_staggered_gallery layout, whose root is a FullDrawerLayout, to typed fields
 * for a delete button, a LinearLayout and two RecyclerViews. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child in turn and throws on the first one
 * absent. The root doubles as drawerLayout, so that field and getRoot return the same object.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.FullDrawerLayout;
import com.pelbera.R;

public final class FragmentStaggeredGalleryBinding implements ViewBinding {
  @NonNull
  private final FullDrawerLayout rootView;

  @NonNull
  public final ExButton btnDelete;

  @NonNull
  public final LinearLayout drawerFull;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final FullDrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView gridViewGallery;

  @NonNull
  public final RecyclerView photoDetailList;

  private FragmentStaggeredGalleryBinding(@NonNull FullDrawerLayout rootView,
      @NonNull ExButton btnDelete, @NonNull LinearLayout drawerFull,
      @NonNull FullDrawerLayout drawerLayout, @NonNull RecyclerView gridViewGallery,
      @NonNull RecyclerView photoDetailList) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.drawerFull = drawerFull;
    this.drawerLayout = drawerLayout;
    this.gridViewGallery = gridViewGallery;
    this.photoDetailList = photoDetailList;
  }

  @Override
  @NonNull
  public FullDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaggeredGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaggeredGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_staggered_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaggeredGalleryBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // with btnDelete and drawerFull present but gridViewGallery absent, the message names
    // gridViewGallery and photoDetailList is never searched.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ExButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.drawerFull;
      LinearLayout drawerFull = ViewBindings.findChildViewById(rootView, id);
      if (drawerFull == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is the drawer. A root of
      // another type throws ClassCastException at this point, before the later lookups run.
      FullDrawerLayout drawerLayout = (FullDrawerLayout) rootView;

      id = R.id.gridViewGallery;
      RecyclerView gridViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (gridViewGallery == null) {
        break missingId;
      }

      id = R.id.photoDetailList;
      RecyclerView photoDetailList = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailList == null) {
        break missingId;
      }

      return new FragmentStaggeredGalleryBinding((FullDrawerLayout) rootView, btnDelete, drawerFull,
          drawerLayout, gridViewGallery, photoDetailList);
    }
    // Resource name of the failing id, built only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
