/*
 * Holds typed references to the views of the fragment_more layout, so callers reach each child
 * through a field instead of repeated lookups. Both inflate methods inflate that layout and hand
 * its root to bind. A root inflated elsewhere can also be passed to bind directly. bind resolves
 * every required child by id inside a labeled block and builds the object only when all of them
 * are found; the first absent id breaks out and is reported in a NullPointerException. The root
 * must be a RelativeLayout, and that same object is returned by getRoot and stored in the
 * mainLayout field.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final
 * references taken at bind time, so if a view is later removed or replaced in the hierarchy, its
 * field still points at the old object.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root here and as mainLayout, so both names refer to
   * one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.AppDemo, the first lookup in bind, so when it is absent it is the first view
   * reported, even if later views are also missing.
   */
  @NonNull
  public final ExImageView AppDemo;

  @NonNull
  public final LinearLayout LayoutMoreUploadMode;

  @NonNull
  public final LinearLayout LayoutVideoModeGoingOnTrip;

  @NonNull
  public final ListView MoreOptionList;

  @NonNull
  public final LinearLayout PreserveYourFamily;

  /**
   * Looked up under R.id.action_logout, so the layout id and this field name differ. Renaming the
   * id in the layout also requires changing that lookup in bind.
   */
  @NonNull
  public final ExImageView actionLogout;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final LinearLayout copyLink;

  @NonNull
  public final LinearLayout copyLinkVideo;

  /**
   * Despite its name, this holds a LinearLayout, matching its lookup in bind, so only LinearLayout
   * methods are available through it.
   */
  @NonNull
  public final LinearLayout imageViewAppDemo;

  @NonNull
  public final ExImageView imageViewCopyLink;

  @NonNull
  public final ExImageView imageViewCopyLinkVideo;

  @NonNull
  public final ExImageView imageViewCustomPhotoMozaix;

  @NonNull
  public final ExImageView imageViewCustomPhotoMozaixVideo;

  @NonNull
  public final ExImageView imageViewPreserveYourFamily;

  @NonNull
  public final ExImageView imageViewThanksForTravelling;

  @NonNull
  public final ExImageView imageViewTimeRemaining;

  @NonNull
  public final ExImageView imageViewTimeRemainingVideo;

  @NonNull
  public final ExImageView imageViewWhatComesNext;

  @NonNull
  public final ExImageView imageViewperformanceGroup;

  @NonNull
  public final ExImageView imageViewpopularTravel;

  @NonNull
  public final LinearLayout isFromHomeLayout;

  @NonNull
  public final LinearLayout layoutWhatComesNext;

  @NonNull
  public final LinearLayout layoutphotoMozafix;

  @NonNull
  public final LinearLayout layoutphotoMozafixVideo;

  @NonNull
  public final ExTextView linkDescription;

  @NonNull
  public final ExTextView linkDescriptionVideo;

  @NonNull
  public final ExTextView linktoreDirectTraveler;

  @NonNull
  public final RelativeLayout logout;

  /**
   * Never looked up by id. bind assigns the root itself here, because findChildViewById searches
   * only the root's children and would never return the root.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout performanceGroup;

  @NonNull
  public final LinearLayout popularTravel;

  @NonNull
  public final LinearLayout thanksfortravelling;

  @NonNull
  public final LinearLayout timeRemaining;

  @NonNull
  public final LinearLayout timeRemainingVideo;

  @NonNull
  public final ExTextView titleLink;

  @NonNull
  public final ExTextView titleLinkVideo;

  @NonNull
  public final LinearLayout viewMoreOptions;

  /**
   * Arguments are matched by position, and many share a type such as LinearLayout or ExImageView.
   * A reordered call would still compile but would attach views to the wrong fields.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull ExImageView AppDemo,
      @NonNull LinearLayout LayoutMoreUploadMode, @NonNull LinearLayout LayoutVideoModeGoingOnTrip,
      @NonNull ListView MoreOptionList, @NonNull LinearLayout PreserveYourFamily,
      @NonNull ExImageView actionLogout, @NonNull ExImageView backArrow,
      @NonNull LinearLayout copyLink, @NonNull LinearLayout copyLinkVideo,
      @NonNull LinearLayout imageViewAppDemo, @NonNull ExImageView imageViewCopyLink,
      @NonNull ExImageView imageViewCopyLinkVideo, @NonNull ExImageView imageViewCustomPhotoMozaix,
      @NonNull ExImageView imageViewCustomPhotoMozaixVideo,
      @NonNull ExImageView imageViewPreserveYourFamily,
      @NonNull ExImageView imageViewThanksForTravelling,
      @NonNull ExImageView imageViewTimeRemaining, @NonNull ExImageView imageViewTimeRemainingVideo,
      @NonNull ExImageView imageViewWhatComesNext, @NonNull ExImageView imageViewperformanceGroup,
      @NonNull ExImageView imageViewpopularTravel, @NonNull LinearLayout isFromHomeLayout,
      @NonNull LinearLayout layoutWhatComesNext, @NonNull LinearLayout layoutphotoMozafix,
      @NonNull LinearLayout layoutphotoMozafixVideo, @NonNull ExTextView linkDescription,
      @NonNull ExTextView linkDescriptionVideo, @NonNull ExTextView linktoreDirectTraveler,
      @NonNull RelativeLayout logout, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout performanceGroup, @NonNull LinearLayout popularTravel,
      @NonNull LinearLayout thanksfortravelling, @NonNull LinearLayout timeRemaining,
      @NonNull LinearLayout timeRemainingVideo, @NonNull ExTextView titleLink,
      @NonNull ExTextView titleLinkVideo, @NonNull LinearLayout viewMoreOptions) {
    // Each argument is stored as given, with no checks here, because bind has already rejected
    // every null before calling this constructor.
    this.rootView = rootView;
    this.AppDemo = AppDemo;
    this.LayoutMoreUploadMode = LayoutMoreUploadMode;
    this.LayoutVideoModeGoingOnTrip = LayoutVideoModeGoingOnTrip;
    this.MoreOptionList = MoreOptionList;
    this.PreserveYourFamily = PreserveYourFamily;
    this.actionLogout = actionLogout;
    this.backArrow = backArrow;
    this.copyLink = copyLink;
    this.copyLinkVideo = copyLinkVideo;
    this.imageViewAppDemo = imageViewAppDemo;
    this.imageViewCopyLink = imageViewCopyLink;
    this.imageViewCopyLinkVideo = imageViewCopyLinkVideo;
    this.imageViewCustomPhotoMozaix = imageViewCustomPhotoMozaix;
    this.imageViewCustomPhotoMozaixVideo = imageViewCustomPhotoMozaixVideo;
    this.imageViewPreserveYourFamily = imageViewPreserveYourFamily;
    this.imageViewThanksForTravelling = imageViewThanksForTravelling;
    this.imageViewTimeRemaining = imageViewTimeRemaining;
    this.imageViewTimeRemainingVideo = imageViewTimeRemainingVideo;
    this.imageViewWhatComesNext = imageViewWhatComesNext;
    this.imageViewperformanceGroup = imageViewperformanceGroup;
    this.imageViewpopularTravel = imageViewpopularTravel;
    this.isFromHomeLayout = isFromHomeLayout;
    this.layoutWhatComesNext = layoutWhatComesNext;
    this.layoutphotoMozafix = layoutphotoMozafix;
    this.layoutphotoMozafixVideo = layoutphotoMozafixVideo;
    this.linkDescription = linkDescription;
    this.linkDescriptionVideo = linkDescriptionVideo;
    this.linktoreDirectTraveler = linktoreDirectTraveler;
    this.logout = logout;
    this.mainLayout = mainLayout;
    this.performanceGroup = performanceGroup;
    this.popularTravel = popularTravel;
    this.thanksfortravelling = thanksfortravelling;
    this.timeRemaining = timeRemaining;
    this.timeRemainingVideo = timeRemainingVideo;
    this.titleLink = titleLink;
    this.titleLinkVideo = titleLinkVideo;
    this.viewMoreOptions = viewMoreOptions;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers need
   * no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and bind must receive the inflated root rather than the parent that a true flag would
    // return.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind applies the same checks as for a root inflated elsewhere, so a layout lacking any
    // required view fails here with NullPointerException.
    return bind(root);
  }

  /**
   * Accepts a root from either inflate method or from other code. The root must be a
   * RelativeLayout containing every id looked up below, or this method throws.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each step sets id before its lookup and breaks out on null. Checking therefore stops at the
    // first missing view in the order written, and the views already found are dropped.
    missingId: {
      id = R.id.AppDemo;
      // findChildViewById is generic, so its result is cast to the declared type. A view of
      // another class under this id throws ClassCastException instead of breaking out.
      ExImageView AppDemo = ViewBindings.findChildViewById(rootView, id);
      if (AppDemo == null) {
        break missingId;
      }

      id = R.id.LayoutMoreUploadMode;
      LinearLayout LayoutMoreUploadMode = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMoreUploadMode == null) {
        break missingId;
      }

      id = R.id.LayoutVideoModeGoingOnTrip;
      LinearLayout LayoutVideoModeGoingOnTrip = ViewBindings.findChildViewById(rootView, id);
      if (LayoutVideoModeGoingOnTrip == null) {
        break missingId;
      }

      id = R.id.MoreOptionList;
      ListView MoreOptionList = ViewBindings.findChildViewById(rootView, id);
      if (MoreOptionList == null) {
        break missingId;
      }

      id = R.id.PreserveYourFamily;
      LinearLayout PreserveYourFamily = ViewBindings.findChildViewById(rootView, id);
      if (PreserveYourFamily == null) {
        break missingId;
      }

      // If this view is absent, the error message reports the resource name action_logout, not the
      // field name.
      id = R.id.action_logout;
      ExImageView actionLogout = ViewBindings.findChildViewById(rootView, id);
      if (actionLogout == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.copyLink;
      LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.copyLinkVideo;
      LinearLayout copyLinkVideo = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkVideo == null) {
        break missingId;
      }

      id = R.id.imageViewAppDemo;
      LinearLayout imageViewAppDemo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppDemo == null) {
        break missingId;
      }

      id = R.id.imageViewCopyLink;
      ExImageView imageViewCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopyLink == null) {
        break missingId;
      }

      id = R.id.imageViewCopyLinkVideo;
      ExImageView imageViewCopyLinkVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopyLinkVideo == null) {
        break missingId;
      }

      id = R.id.imageViewCustomPhotoMozaix;
      ExImageView imageViewCustomPhotoMozaix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomPhotoMozaix == null) {
        break missingId;
      }

      id = R.id.imageViewCustomPhotoMozaixVideo;
      ExImageView imageViewCustomPhotoMozaixVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomPhotoMozaixVideo == null) {
        break missingId;
      }

      id = R.id.imageViewPreserveYourFamily;
      ExImageView imageViewPreserveYourFamily = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreserveYourFamily == null) {
        break missingId;
      }

      id = R.id.imageViewThanksForTravelling;
      ExImageView imageViewThanksForTravelling = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThanksForTravelling == null) {
        break missingId;
      }

      id = R.id.imageViewTimeRemaining;
      ExImageView imageViewTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimeRemaining == null) {
        break missingId;
      }

      id = R.id.imageViewTimeRemainingVideo;
      ExImageView imageViewTimeRemainingVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimeRemainingVideo == null) {
        break missingId;
      }

      id = R.id.imageViewWhatComesNext;
      ExImageView imageViewWhatComesNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWhatComesNext == null) {
        break missingId;
      }

      id = R.id.imageViewperformanceGroup;
      ExImageView imageViewperformanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewperformanceGroup == null) {
        break missingId;
      }

      id = R.id.imageViewpopularTravel;
      ExImageView imageViewpopularTravel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewpopularTravel == null) {
        break missingId;
      }

      id = R.id.isFromHomeLayout;
      LinearLayout isFromHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (isFromHomeLayout == null) {
        break missingId;
      }

      id = R.id.layoutWhatComesNext;
      LinearLayout layoutWhatComesNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatComesNext == null) {
        break missingId;
      }

      id = R.id.layoutphotoMozafix;
      LinearLayout layoutphotoMozafix = ViewBindings.findChildViewById(rootView, id);
      if (layoutphotoMozafix == null) {
        break missingId;
      }

      id = R.id.layoutphotoMozafixVideo;
      LinearLayout layoutphotoMozafixVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutphotoMozafixVideo == null) {
        break missingId;
      }

      id = R.id.linkDescription;
      ExTextView linkDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.linkDescriptionVideo;
      ExTextView linkDescriptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (linkDescriptionVideo == null) {
        break missingId;
      }

      id = R.id.linktoreDirectTraveler;
      ExTextView linktoreDirectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (linktoreDirectTraveler == null) {
        break missingId;
      }

      // A RelativeLayout container looked up by its own id, separate from the actionLogout image.
      id = R.id.logout;
      RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The root gets no id lookup. The cast throws ClassCastException if the root is not a
      // RelativeLayout. id stays at R.id.logout here, which is harmless because no break happens
      // before id is reassigned.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.performanceGroup;
      LinearLayout performanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (performanceGroup == null) {
        break missingId;
      }

      id = R.id.popularTravel;
      LinearLayout popularTravel = ViewBindings.findChildViewById(rootView, id);
      if (popularTravel == null) {
        break missingId;
      }

      id = R.id.thanksfortravelling;
      LinearLayout thanksfortravelling = ViewBindings.findChildViewById(rootView, id);
      if (thanksfortravelling == null) {
        break missingId;
      }

      id = R.id.timeRemaining;
      LinearLayout timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.timeRemainingVideo;
      LinearLayout timeRemainingVideo = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingVideo == null) {
        break missingId;
      }

      id = R.id.titleLink;
      ExTextView titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      id = R.id.titleLinkVideo;
      ExTextView titleLinkVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleLinkVideo == null) {
        break missingId;
      }

      // The last check: a missing viewMoreOptions is reported only when every earlier view was
      // found.
      id = R.id.viewMoreOptions;
      LinearLayout viewMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreOptions == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. Argument order must follow the constructor's
      // parameter order, and the root is cast again to fill the private rootView field.
      return new FragmentMoreBinding((RelativeLayout) rootView, AppDemo, LayoutMoreUploadMode,
          LayoutVideoModeGoingOnTrip, MoreOptionList, PreserveYourFamily, actionLogout, backArrow,
          copyLink, copyLinkVideo, imageViewAppDemo, imageViewCopyLink, imageViewCopyLinkVideo,
          imageViewCustomPhotoMozaix, imageViewCustomPhotoMozaixVideo, imageViewPreserveYourFamily,
          imageViewThanksForTravelling, imageViewTimeRemaining, imageViewTimeRemainingVideo,
          imageViewWhatComesNext, imageViewperformanceGroup, imageViewpopularTravel,
          isFromHomeLayout, layoutWhatComesNext, layoutphotoMozafix, layoutphotoMozafixVideo,
          linkDescription, linkDescriptionVideo, linktoreDirectTraveler, logout, mainLayout,
          performanceGroup, popularTravel, thanksfortravelling, timeRemaining, timeRemainingVideo,
          titleLink, titleLinkVideo, viewMoreOptions);
    }
    // getResourceName gives a name of the form package:type/entry. For example, if backArrow is
    // absent, the message ends with "com.pelbera:id/backArrow".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never get a binding with
    // absent views. getResourceName needs id to be a defined resource, which holds because id is
    // only ever set from R.id constants.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
