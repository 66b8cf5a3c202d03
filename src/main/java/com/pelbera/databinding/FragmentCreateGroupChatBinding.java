/*
 * Binds fragment_create_group_chat: inflate builds the tree, and bind gathers the add-user text,
 * back arrow, next button, group name field and RecyclerView of users from under the root. The
 * five lookups run in order and stop at the first absent view, whose resource name goes into the
 * thrown exception. When all five exist, they are stored with the root in one instance whose
 * fields never change.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class FragmentCreateGroupChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExTextView addUserToList;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final ExButton buttonNext;

  @NonNull
  public final ExEditText etGroupName;

  /**
   * Typed as a RecyclerView here, so it takes a RecyclerView adapter rather than a ListView one.
   */
  @NonNull
  public final RecyclerView listUsers;

  private FragmentCreateGroupChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ExTextView addUserToList, @NonNull ExImageView backArrow,
      @NonNull ExButton buttonNext, @NonNull ExEditText etGroupName,
      @NonNull RecyclerView listUsers) {
    this.rootView = rootView;
    this.addUserToList = addUserToList;
    this.backArrow = backArrow;
    this.buttonNext = buttonNext;
    this.etGroupName = etGroupName;
    this.listUsers = listUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; with true the inflater would return the
    // parent and bind would search it instead. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupChatBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.addUserToList;
      ExTextView addUserToList = ViewBindings.findChildViewById(rootView, id);
      if (addUserToList == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      ExButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      ExEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.listUsers;
      // A view with this id that is not a RecyclerView fails with ClassCastException rather than
      // the missing-view message.
      RecyclerView listUsers = ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, and it runs only after all five lookups succeed.
      return new FragmentCreateGroupChatBinding((RelativeLayout) rootView, addUserToList, backArrow,
          buttonNext, etGroupName, listUsers);
    }
    // If etGroupName is absent, the message names it by full resource name, and listUsers is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
