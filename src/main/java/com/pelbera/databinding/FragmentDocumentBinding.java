/*
 * Binds fragment_document: bind locates the add-document and add-folder buttons, the buttons
 * LinearLayoutCompat and the expandable documents list under the root. It stores them with the
 * root RelativeLayout. inflate builds the tree and passes its root to bind, and an absent view
 * ends the sequence with an exception naming it.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.pelbera.R;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExButton btnAddDocument;

  @NonNull
  public final ExButton btnAddFolder;

  @NonNull
  public final LinearLayoutCompat buttons;

  @NonNull
  public final ExpandableListView listViewDocuments;

  private FragmentDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull ExButton btnAddDocument, @NonNull ExButton btnAddFolder,
      @NonNull LinearLayoutCompat buttons, @NonNull ExpandableListView listViewDocuments) {
    this.rootView = rootView;
    this.btnAddDocument = btnAddDocument;
    this.btnAddFolder = btnAddFolder;
    this.buttons = buttons;
    this.listViewDocuments = listViewDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnAddDocument;
      ExButton btnAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocument == null) {
        break missingId;
      }

      id = R.id.btnAddFolder;
      ExButton btnAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFolder == null) {
        break missingId;
      }

      id = R.id.buttons;
      // buttons is checked after both buttons; if it is absent, the two already found are dropped
      // and only buttons is reported.
      LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.listViewDocuments;
      // A view with this id that is a plain ListView, not an ExpandableListView, throws
      // ClassCastException at this assignment.
      ExpandableListView listViewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (listViewDocuments == null) {
        break missingId;
      }

      return new FragmentDocumentBinding((RelativeLayout) rootView, btnAddDocument, btnAddFolder,
          buttons, listViewDocuments);
    }
    // The name is in "package:type/entry" form, ending in id/btnAddFolder when that button is the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
