/*
 * Wraps the fragment_photo_details layout, whose RelativeLayout root must contain a ListView with
 * id detailPhotosList. The inflate methods inflate without attaching and then call bind, which
 * returns the binding or throws NullPointerException naming that id when the list is absent.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbera.R;

public final class FragmentPhotoDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView detailPhotosList;

  private FragmentPhotoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView detailPhotosList) {
    this.rootView = rootView;
    this.detailPhotosList = detailPhotosList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the view passed to bind. Adding it to the
    // parent happens only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_photo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailPhotosList;
      ListView detailPhotosList = ViewBindings.findChildViewById(rootView, id);
      if (detailPhotosList == null) {
        break missingId;
      }

      // The root is cast, so a root of another class throws ClassCastException even when the list
      // exists.
      return new FragmentPhotoDetailsBinding((RelativeLayout) rootView, detailPhotosList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
