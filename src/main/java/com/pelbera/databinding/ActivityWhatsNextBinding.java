/*
 * Gives typed references to the views of the activity_whats_next layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required view under that root
 * and wraps them in one instance whose fields never change, or throws if any view is absent. The
 * root RelativeLayout is also exposed as layoutMain.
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

public final class ActivityWhatsNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExTextView WhataphotoMozaix;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ExImageView logoSplash;

  private ActivityWhatsNextBinding(@NonNull RelativeLayout rootView,
      @NonNull ExTextView WhataphotoMozaix, @NonNull ExImageView backArrow,
      @NonNull RelativeLayout layoutMain, @NonNull ExImageView logoSplash) {
    this.rootView = rootView;
    this.WhataphotoMozaix = WhataphotoMozaix;
    this.backArrow = backArrow;
    this.layoutMain = layoutMain;
    this.logoSplash = logoSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root, which is what bind
    // expects; with true the inflater would return the parent instead. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_whats_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.WhataphotoMozaix;
      ExTextView WhataphotoMozaix = ViewBindings.findChildViewById(rootView, id);
      if (WhataphotoMozaix == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // layoutMain is the root itself, so it is taken by a cast rather than a lookup, because
      // findChildViewById searches only the root's children. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.logo_splash;
      ExImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      return new ActivityWhatsNextBinding((RelativeLayout) rootView, WhataphotoMozaix, backArrow,
          layoutMain, logoSplash);
    }
    // getResourceName gives the full "package:type/entry" name. If backArrow and logo_splash are
    // both absent, only backArrow is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
