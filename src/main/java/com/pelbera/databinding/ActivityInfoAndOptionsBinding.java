/*
 * Binds the activity_info_and_options layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required descendant by id
 * and hands them, with the root, to the private constructor. The instance only keeps those
 * references and exposes the root through getRoot. If a view is missing, binding stops with an
 * exception naming that id, so a binding that is returned has every field set.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class ActivityInfoAndOptionsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot returns it, and layoutMain holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExImageView backArrow;

  @NonNull
  public final ExImageView imageViewCameraVideo;

  @NonNull
  public final RelativeLayout layoutAd;

  @NonNull
  public final LinearLayout layoutCenter;

  /**
   * Not looked up by id. bind sets it to the root itself, so it is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutPostedYesterdayToday;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutTimeToShare;

  @NonNull
  public final RelativeLayout layoutTotalPhotos;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ExTextView textView3;

  @NonNull
  public final ExTextView tvMessageAndUrl;

  @NonNull
  public final ExTextView tvPostedToday;

  @NonNull
  public final ExTextView tvPostedTodayHeading;

  @NonNull
  public final ExTextView tvPostedYesterday;

  @NonNull
  public final ExTextView tvTime;

  @NonNull
  public final ExTextView tvTimeHeading1;

  @NonNull
  public final ExTextView tvTotalAlbumCount;

  @NonNull
  public final ExTextView tvTotalHeading2;

  @NonNull
  public final ExTextView tvWebUrl;

  @NonNull
  public final ExTextView tvYesterday;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The constructor
   * stores each reference as given, so it needs no null checks of its own.
   */
  private ActivityInfoAndOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ExImageView backArrow, @NonNull ExImageView imageViewCameraVideo,
      @NonNull RelativeLayout layoutAd, @NonNull LinearLayout layoutCenter,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutPostedYesterdayToday,
      @NonNull RelativeLayout layoutProgress, @NonNull RelativeLayout layoutTimeToShare,
      @NonNull RelativeLayout layoutTotalPhotos, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView scrollView, @NonNull ExTextView textView3,
      @NonNull ExTextView tvMessageAndUrl, @NonNull ExTextView tvPostedToday,
      @NonNull ExTextView tvPostedTodayHeading, @NonNull ExTextView tvPostedYesterday,
      @NonNull ExTextView tvTime, @NonNull ExTextView tvTimeHeading1,
      @NonNull ExTextView tvTotalAlbumCount, @NonNull ExTextView tvTotalHeading2,
      @NonNull ExTextView tvWebUrl, @NonNull ExTextView tvYesterday) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.imageViewCameraVideo = imageViewCameraVideo;
    this.layoutAd = layoutAd;
    this.layoutCenter = layoutCenter;
    this.layoutMain = layoutMain;
    this.layoutPostedYesterdayToday = layoutPostedYesterdayToday;
    this.layoutProgress = layoutProgress;
    this.layoutTimeToShare = layoutTimeToShare;
    this.layoutTotalPhotos = layoutTotalPhotos;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.textView3 = textView3;
    this.tvMessageAndUrl = tvMessageAndUrl;
    this.tvPostedToday = tvPostedToday;
    this.tvPostedTodayHeading = tvPostedTodayHeading;
    this.tvPostedYesterday = tvPostedYesterday;
    this.tvTime = tvTime;
    this.tvTimeHeading1 = tvTimeHeading1;
    this.tvTotalAlbumCount = tvTotalAlbumCount;
    this.tvTotalHeading2 = tvTotalHeading2;
    this.tvWebUrl = tvWebUrl;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityInfoAndOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoAndOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that fit it.
    // Attaching is held back here and done by addView below, so that root is always the layout's
    // own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_info_and_options, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers must supply a parent
      // whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoAndOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the error code after it while id
    // still holds the failing id. Only a pass with no misses reaches the return inside.
    missingId: {
      id = R.id.backArrow;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // A view of another class at this id fails with ClassCastException at this assignment
      // instead.
      ExImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCameraVideo;
      ExImageView imageViewCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCameraVideo == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      RelativeLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById skips the root's own id. This cast
      // throws ClassCastException if the layout's top view is not a RelativeLayout. Because it
      // comes after the first four lookups, a missing backArrow is reported before a wrong root
      // type would be.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layoutPostedYesterdayToday;
      RelativeLayout layoutPostedYesterdayToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostedYesterdayToday == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutTimeToShare;
      RelativeLayout layoutTimeToShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeToShare == null) {
        break missingId;
      }

      id = R.id.layoutTotalPhotos;
      RelativeLayout layoutTotalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPhotos == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView3;
      ExTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvMessageAndUrl;
      ExTextView tvMessageAndUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAndUrl == null) {
        break missingId;
      }

      id = R.id.tvPostedToday;
      ExTextView tvPostedToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedToday == null) {
        break missingId;
      }

      id = R.id.tvPostedTodayHeading;
      ExTextView tvPostedTodayHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedTodayHeading == null) {
        break missingId;
      }

      id = R.id.tvPostedYesterday;
      ExTextView tvPostedYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedYesterday == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ExTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeHeading1;
      ExTextView tvTimeHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHeading1 == null) {
        break missingId;
      }

      id = R.id.tvTotalAlbumCount;
      ExTextView tvTotalAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAlbumCount == null) {
        break missingId;
      }

      id = R.id.tvTotalHeading2;
      ExTextView tvTotalHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHeading2 == null) {
        break missingId;
      }

      id = R.id.tvWebUrl;
      ExTextView tvWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWebUrl == null) {
        break missingId;
      }

      id = R.id.tvYesterday;
      ExTextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layoutMain refer to one
      // object.
      return new ActivityInfoAndOptionsBinding((RelativeLayout) rootView, backArrow,
          imageViewCameraVideo, layoutAd, layoutCenter, layoutMain, layoutPostedYesterdayToday,
          layoutProgress, layoutTimeToShare, layoutTotalPhotos, linearLayout, scrollView, textView3,
          tvMessageAndUrl, tvPostedToday, tvPostedTodayHeading, tvPostedYesterday, tvTime,
          tvTimeHeading1, tvTotalAlbumCount, tvTotalHeading2, tvWebUrl, tvYesterday);
    }
    // Lookups run in field order and stop at the first miss, so only that view is named. For
    // example, if tvTime and tvWebUrl were both absent, tvTime fails first and the break skips
    // tvWebUrl. The message then ends with tvTime's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
