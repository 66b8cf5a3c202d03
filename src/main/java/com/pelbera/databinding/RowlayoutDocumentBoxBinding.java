/*
 * Binds the rowlayout_document_box layout, rooted in a LinearLayout, to typed fields for an inner
 * LinearLayout, an icon view and a file-name text view. inflate builds the tree and calls bind.
 * bind looks up the three children in order, constructs the binding when all exist and otherwise
 * throws, naming the first one absent.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class RowlayoutDocumentBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by a lookup under the root, so it is held apart from rootView.
   */
  @NonNull
  public final LinearLayout DisplayFile;

  @NonNull
  public final ExImageView imageIcon;

  @NonNull
  public final ExTextView textViewFileName;

  private RowlayoutDocumentBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout DisplayFile, @NonNull ExImageView imageIcon,
      @NonNull ExTextView textViewFileName) {
    this.rootView = rootView;
    this.DisplayFile = DisplayFile;
    this.imageIcon = imageIcon;
    this.textViewFileName = textViewFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutDocumentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutDocumentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs. Attaching
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_document_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutDocumentBoxBinding bind(@NonNull View rootView) {
    int id;
    // Example: if DisplayFile exists but imageIcon does not, id is R.id.imageIcon at the break,
    // the exception names imageIcon, and textViewFileName is never looked up.
    missingId: {
      id = R.id.DisplayFile;
      LinearLayout DisplayFile = ViewBindings.findChildViewById(rootView, id);
      if (DisplayFile == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayout.
      return new RowlayoutDocumentBoxBinding((LinearLayout) rootView, DisplayFile, imageIcon,
          textViewFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
