/*
 * Holds typed references to the messaging layout's bottom navigation bar and its list of message
 * groups. The layout has a RelativeLayout root. Inflate creates the tree and bind resolves both
 * children, building the holder only when they exist.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbera.R;

public final class FragmentMessagingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field keeps the capitalised name of its layout id, NavigationBar.
   */
  @NonNull
  public final BottomNavigationView NavigationBar;

  @NonNull
  public final ListView listViewMessageGroups;

  private FragmentMessagingBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView NavigationBar, @NonNull ListView listViewMessageGroups) {
    this.rootView = rootView;
    this.NavigationBar = NavigationBar;
    this.listViewMessageGroups = listViewMessageGroups;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind searches this layout and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. If NavigationBar is missing, the list is never searched, and
    // id names NavigationBar.
    missingId: {
      id = R.id.NavigationBar;
      BottomNavigationView NavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (NavigationBar == null) {
        break missingId;
      }

      id = R.id.listViewMessageGroups;
      ListView listViewMessageGroups = ViewBindings.findChildViewById(rootView, id);
      if (listViewMessageGroups == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException.
      return new FragmentMessagingBinding((RelativeLayout) rootView, NavigationBar,
          listViewMessageGroups);
    }
    // The missing id is resolved to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
