/*
 * Binds the rowlayout_parent_document layout to typed fields: a LinearLayout called DisplayFile,
 * two ExImageViews and an ExTextView for the file name. The inflate overloads create the tree and
 * hand it to bind. bind checks that each child exists in field order before building the binding,
 * so a binding never holds a null view. The root must be a RelativeLayout.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class RowlayoutParentDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalised name of its layout id, and bind looks it up through
   * R.id.DisplayFile.
   */
  @NonNull
  public final LinearLayout DisplayFile;

  @NonNull
  public final ExImageView imageAddDocument;

  @NonNull
  public final ExImageView imageIcon;

  @NonNull
  public final ExTextView textViewFileName;

  private RowlayoutParentDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout DisplayFile, @NonNull ExImageView imageAddDocument,
      @NonNull ExImageView imageIcon, @NonNull ExTextView textViewFileName) {
    this.rootView = rootView;
    this.DisplayFile = DisplayFile;
    this.imageAddDocument = imageAddDocument;
    this.imageIcon = imageIcon;
    this.textViewFileName = textViewFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutParentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row; without a parent, no parent-based layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutParentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater use the parent only for layout params. Whether the view is
    // added depends on attachToParent, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_parent_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutParentDocumentBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.DisplayFile;
      LinearLayout DisplayFile = ViewBindings.findChildViewById(rootView, id);
      if (DisplayFile == null) {
        break missingId;
      }

      id = R.id.imageAddDocument;
      ExImageView imageAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageAddDocument == null) {
        break missingId;
      }

      // Example: if DisplayFile and imageAddDocument are found but imageIcon is not, id is
      // R.id.imageIcon at the break, and textViewFileName is never searched.
      id = R.id.imageIcon;
      ExImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textViewFileName;
      ExTextView textViewFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException rather
      // than returning a binding.
      return new RowlayoutParentDocumentBinding((RelativeLayout) rootView, DisplayFile,
          imageAddDocument, imageIcon, textViewFileName);
    }
    // getResourceName turns the id of the first failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
