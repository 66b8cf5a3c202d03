/*
 * Holds typed references to the views of the fragment_photo_details_video layout, so callers can
 * reach them without their own lookups. One of the inflate overloads turns the layout into a view
 * tree and hands its root to bind. bind finds each required child by id in a fixed order and stops
 * at the first one absent; when all are present it builds the object through the private
 * constructor. Every reference is set once there and never changes, and the root must be a
 * RelativeLayout for the cast in bind to succeed.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.jsibbold.zoomage.ZoomageView;
import com.pelbera.R;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate. All sixteen held views, the root included, come from the same tree passed to bind.
 */
public final class FragmentPhotoDetailsVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExButton btnDownload;

  @NonNull
  public final ExButton btnShare;

  @NonNull
  public final ZoomageView expandedImage;

  @NonNull
  public final ExImageView imageClose;

  @NonNull
  public final ExImageView imageViewDownload;

  @NonNull
  public final ExImageView imageZoom;

  @NonNull
  public final RelativeLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutImgPic;

  @NonNull
  public final RelativeLayout layoutProgressDetail;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final ExTextView textView;

  @NonNull
  public final TextView tvMainTitleForm;

  @NonNull
  public final ExTextView txtMessage;

  @NonNull
  public final RelativeLayout viewZoom;

  private FragmentPhotoDetailsVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ExButton btnDownload, @NonNull ExButton btnShare, @NonNull ZoomageView expandedImage,
      @NonNull ExImageView imageClose, @NonNull ExImageView imageViewDownload,
      @NonNull ExImageView imageZoom, @NonNull RelativeLayout layoutButtons,
      @NonNull RelativeLayout layoutCenter, @NonNull RelativeLayout layoutImgPic,
      @NonNull RelativeLayout layoutProgressDetail, @NonNull LinearLayout relativeLayout,
      @NonNull ExTextView textView, @NonNull TextView tvMainTitleForm,
      @NonNull ExTextView txtMessage, @NonNull RelativeLayout viewZoom) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.expandedImage = expandedImage;
    this.imageClose = imageClose;
    this.imageViewDownload = imageViewDownload;
    this.imageZoom = imageZoom;
    this.layoutButtons = layoutButtons;
    this.layoutCenter = layoutCenter;
    this.layoutImgPic = layoutImgPic;
    this.layoutProgressDetail = layoutProgressDetail;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.tvMainTitleForm = tvMainTitleForm;
    this.txtMessage = txtMessage;
    this.viewZoom = viewZoom;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToParent false, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentPhotoDetailsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView runs on null
   * and throws.
   */
  @NonNull
  public static FragmentPhotoDetailsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent, if given, still supplies layout params. Attaching is done separately below so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_photo_details_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing child. For example, if btnDownload is found but btnShare is
   * not, id still holds R.id.btnShare when the break fires, so the exception names btnShare and
   * the remaining thirteen lookups never run.
   */
  @NonNull
  public static FragmentPhotoDetailsVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break leaves it with id set to the lookup that just failed, which lets
    // the code after the block report exactly that view.
    missingId: {
      id = R.id.btnDownload;
      // The result's type is inferred from the variable. A view of another class under this id
      // therefore fails with a ClassCastException rather than the missing-view error.
      ExButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ExButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      ZoomageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ExImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageViewDownload;
      ExImageView imageViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownload == null) {
        break missingId;
      }

      id = R.id.imageZoom;
      ExImageView imageZoom = ViewBindings.findChildViewById(rootView, id);
      if (imageZoom == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      RelativeLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      RelativeLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutImgPic;
      RelativeLayout layoutImgPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgPic == null) {
        break missingId;
      }

      id = R.id.layoutProgressDetail;
      RelativeLayout layoutProgressDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressDetail == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      ExTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvMainTitleForm;
      TextView tvMainTitleForm = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleForm == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ExTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.viewZoom;
      RelativeLayout viewZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewZoom == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the root itself to be a
      // RelativeLayout.
      return new FragmentPhotoDetailsVideoBinding((RelativeLayout) rootView, btnDownload, btnShare,
          expandedImage, imageClose, imageViewDownload, imageZoom, layoutButtons, layoutCenter,
          layoutImgPic, layoutProgressDetail, relativeLayout, textView, tvMainTitleForm, txtMessage,
          viewZoom);
    }
    // Turns the numeric id into its full resource name for a readable message. The throw makes a
    // layout that lacks a required view fail at bind time rather than on first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
