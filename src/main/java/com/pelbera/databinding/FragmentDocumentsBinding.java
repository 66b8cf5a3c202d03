/*
 * Binds fragment_documents to its add-document button and plain ListView of documents. inflate
 * builds the tree, and bind finds both views under the root RelativeLayout, throwing with the
 * missing id if either is absent.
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
import com.pelbera.R;

public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExButton btnAddDocument;

  @NonNull
  public final ListView listViewDocuments;

  private FragmentDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExButton btnAddDocument, @NonNull ListView listViewDocuments) {
    this.rootView = rootView;
    this.btnAddDocument = btnAddDocument;
    this.listViewDocuments = listViewDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnAddDocument;
      ExButton btnAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocument == null) {
        break missingId;
      }

      id = R.id.listViewDocuments;
      // A view with this id of another class throws ClassCastException rather than the
      // missing-view message.
      ListView listViewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (listViewDocuments == null) {
        break missingId;
      }

      return new FragmentDocumentsBinding((RelativeLayout) rootView, btnAddDocument,
          listViewDocuments);
    }
    // If both views are absent, only btnAddDocument is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
