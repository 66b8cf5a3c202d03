/*
 * Binds fragment_chats_view: inflate builds the tree and hands its root to bind. bind finds the
 * bottom navigation bar, back arrow and chats list under the root and stores them with the root
 * RelativeLayout. An absent view stops bind with an exception naming its id.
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
import com.caltezo.customcontrolls.ExListView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbera.R;

public final class FragmentChatsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView NavigationBar;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final ExListView chatsViewList;

  private FragmentChatsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView NavigationBar, @NonNull ExImageView backArrow,
      @NonNull ExListView chatsViewList) {
    this.rootView = rootView;
    this.NavigationBar = NavigationBar;
    this.backArrow = backArrow;
    this.chatsViewList = chatsViewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind; attaching happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chats_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.NavigationBar;
      // The lookup's type comes from the assignment, so a view with this id that is not a
      // BottomNavigationView throws ClassCastException instead of the missing-view message.
      BottomNavigationView NavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (NavigationBar == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.chatsViewList;
      ExListView chatsViewList = ViewBindings.findChildViewById(rootView, id);
      if (chatsViewList == null) {
        break missingId;
      }

      return new FragmentChatsViewBinding((RelativeLayout) rootView, NavigationBar, backArrow,
          chatsViewList);
    }
    // Checks run NavigationBar, then backArrow, then chatsViewList, so if the first two are both
    // absent only NavigationBar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
