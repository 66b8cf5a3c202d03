/*
 * Binds the fragment_add_group_members layout: the inflate overloads build the tree, and bind
 * looks up the back arrow, next button, search field and user list under the root. It then wraps
 * them with the root RelativeLayout. Any absent required view ends bind with an exception naming
 * its id, so a returned instance never holds a null field.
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

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.R;

public final class FragmentAddGroupMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final ExButton buttonNext;

  @NonNull
  public final ExEditText etSearchUser;

  @NonNull
  public final ListView listUsers;

  private FragmentAddGroupMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull ExImageView backArrow, @NonNull ExButton buttonNext, @NonNull ExEditText etSearchUser,
      @NonNull ListView listUsers) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.buttonNext = buttonNext;
    this.etSearchUser = etSearchUser;
    this.listUsers = listUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form fixes parent to null and attachToParent to false, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind; attaching happens separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupMembersBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      // Each lookup takes its type from the variable it is assigned to. A view with this id of
      // another class fails with ClassCastException rather than the missing-view message.
      ExButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.etSearchUser;
      ExEditText etSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUser == null) {
        break missingId;
      }

      id = R.id.listUsers;
      ListView listUsers = ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; if it is not, ClassCastException is
      // thrown only after all four lookups succeed.
      return new FragmentAddGroupMembersBinding((RelativeLayout) rootView, backArrow, buttonNext,
          etSearchUser, listUsers);
    }
    // If buttonNext and listUsers are both absent, the message names only buttonNext, the first
    // one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
