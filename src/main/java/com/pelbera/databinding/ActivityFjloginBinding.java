/*
 * Binds the login screen layout to typed references, so callers reach its inputs, buttons,
 * checkboxes, labels and containers without repeated lookups. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind resolves each child by id in
 * a fixed order and fails on the first one absent, and only then does the private constructor
 * store every reference in a final field. The instance holds no other state, so one binding maps
 * to exactly one inflated tree, and its getRoot result is what a caller sets as content or adds to
 * a container.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExCheckBox;
import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

/**
 * Instances come only from bind, since the constructor is private; every field is assigned once
 * there and never changes.
 */
public final class ActivityFjloginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind also exposes this same object as layoutMain, because it casts
   * the root instead of looking it up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final ExButton btnFaq;

  @NonNull
  public final ExButton btnLogin;

  @NonNull
  public final ExCheckBox checkBoxFollowingHome;

  @NonNull
  public final ExCheckBox checkBoxGoingOnTrip;

  @NonNull
  public final ExCheckBox chkRememberMe;

  @NonNull
  public final ExEditText etFirstName;

  @NonNull
  public final ExEditText etLastName;

  @NonNull
  public final ExEditText etPassword;

  @NonNull
  public final ExEditText etUsername;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ExButton imageViewHelp;

  @NonNull
  public final LinearLayout layoutFirstName;

  @NonNull
  public final LinearLayout layoutLastName;

  /**
   * Refers to the root view itself, not to a child found by id, so layoutMain and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ExTextView textVersion;

  @NonNull
  public final ExTextView textViewTermsConditions;

  @NonNull
  public final ExTextView tvFirstName;

  @NonNull
  public final ExTextView tvLastName;

  @NonNull
  public final ExTextView tvPassword;

  @NonNull
  public final ExTextView tvUsername;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no argument arrives as
   * null.
   */
  private ActivityFjloginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull ExButton btnFaq, @NonNull ExButton btnLogin,
      @NonNull ExCheckBox checkBoxFollowingHome, @NonNull ExCheckBox checkBoxGoingOnTrip,
      @NonNull ExCheckBox chkRememberMe, @NonNull ExEditText etFirstName,
      @NonNull ExEditText etLastName, @NonNull ExEditText etPassword,
      @NonNull ExEditText etUsername, @NonNull RelativeLayout fragmentContainer,
      @NonNull ImageView imageView, @NonNull ExButton imageViewHelp,
      @NonNull LinearLayout layoutFirstName, @NonNull LinearLayout layoutLastName,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout layoutPassword,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutUsername,
      @NonNull ScrollView scrollView, @NonNull ExTextView textVersion,
      @NonNull ExTextView textViewTermsConditions, @NonNull ExTextView tvFirstName,
      @NonNull ExTextView tvLastName, @NonNull ExTextView tvPassword,
      @NonNull ExTextView tvUsername) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnFaq = btnFaq;
    this.btnLogin = btnLogin;
    this.checkBoxFollowingHome = checkBoxFollowingHome;
    this.checkBoxGoingOnTrip = checkBoxGoingOnTrip;
    this.chkRememberMe = chkRememberMe;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
    this.imageViewHelp = imageViewHelp;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutMain = layoutMain;
    this.layoutPassword = layoutPassword;
    this.layoutProgress = layoutProgress;
    this.layoutUsername = layoutUsername;
    this.scrollView = scrollView;
    this.textVersion = textVersion;
    this.textViewTermsConditions = textViewTermsConditions;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPassword = tvPassword;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place it, for example as an Activity's content view.
   */
  @NonNull
  public static ActivityFjloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so it only supplies layout
   * params; the root is added afterwards only when attachToParent is true, which therefore
   * requires a non-null parent or addView is called on null.
   */
  @NonNull
  public static ActivityFjloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fjlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one an Activity inflated itself. The
   * root must be a RelativeLayout, since it is cast twice below, and every listed id must exist
   * under it. Lookups run in field order, so if both btnFaq and tvUsername were absent, the error
   * would name btnFaq alone and tvUsername would surface only after btnFaq is restored.
   */
  @NonNull
  public static ActivityFjloginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // only a pass where all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.bottomButtons;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; that null is the only failure signal checked here.
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      ExButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ExButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkBoxFollowingHome;
      ExCheckBox checkBoxFollowingHome = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFollowingHome == null) {
        break missingId;
      }

      id = R.id.checkBoxGoingOnTrip;
      ExCheckBox checkBoxGoingOnTrip = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGoingOnTrip == null) {
        break missingId;
      }

      id = R.id.chkRememberMe;
      ExCheckBox chkRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (chkRememberMe == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      ExEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      ExEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ExEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      ExEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewHelp;
      ExButton imageViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelp == null) {
        break missingId;
      }

      id = R.id.layoutFirstName;
      LinearLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstName == null) {
        break missingId;
      }

      id = R.id.layoutLastName;
      LinearLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      // The root itself serves as layoutMain, so no lookup runs and id is not updated. If the root
      // were not a RelativeLayout, this cast would throw ClassCastException before the remaining
      // lookups, rather than the missing-view error below.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textVersion;
      ExTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textViewTermsConditions;
      ExTextView textViewTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsConditions == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      ExTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      ExTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      ExTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      ExTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The arguments follow the constructor's parameter
      // order, which matches field order; many share a type, so swapping two of them would still
      // compile but would bind the wrong view.
      return new ActivityFjloginBinding((RelativeLayout) rootView, bottomButtons, btnFaq, btnLogin,
          checkBoxFollowingHome, checkBoxGoingOnTrip, chkRememberMe, etFirstName, etLastName,
          etPassword, etUsername, fragmentContainer, imageView, imageViewHelp, layoutFirstName,
          layoutLastName, layoutMain, layoutPassword, layoutProgress, layoutUsername, scrollView,
          textVersion, textViewTermsConditions, tvFirstName, tvLastName, tvPassword, tvUsername);
    }
    // Converts the numeric id left by the failed lookup into its resource name, in the form
    // package:id/entry. For example, when btnFaq is absent, the message ends in id/btnFaq instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required view as this NullPointerException; concat joins
    // the fixed prefix with the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
