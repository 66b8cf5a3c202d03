/*
 * Holds typed references to the views of the activity_login_mci layout, so callers need no
 * findViewById calls of their own. Either inflate overload creates the view tree and hands its
 * root to bind. A caller that already has the inflated tree can call bind directly. bind looks up
 * each required child by id in a fixed order and passes them all to the private constructor. The
 * first child that cannot be found stops the lookup and becomes a NullPointerException naming that
 * id, so an instance only exists with every field filled, and the root doubles as layoutMain.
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

public final class ActivityLoginMciBinding implements ViewBinding {
  /**
   * The inflated tree's top view, returned by getRoot; bind also passes this same object as
   * layoutMain.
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

  /**
   * Declared as ExButton despite the imageView prefix in its name, so only button methods apply to
   * it.
   */
  @NonNull
  public final ExButton imageViewHelp;

  @NonNull
  public final LinearLayout layoutFirstName;

  @NonNull
  public final LinearLayout layoutLastName;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it is the same object
   * as rootView.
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
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * checks nothing, relying on bind to have stopped before any null reached it.
   */
  private ActivityLoginMciBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull ExButton btnFaq, @NonNull ExButton btnLogin,
      @NonNull ExCheckBox checkBoxFollowingHome, @NonNull ExCheckBox checkBoxGoingOnTrip,
      @NonNull ExCheckBox chkRememberMe, @NonNull ExEditText etFirstName,
      @NonNull ExEditText etLastName, @NonNull ExEditText etPassword, @NonNull ExEditText etUsername,
      @NonNull RelativeLayout fragmentContainer, @NonNull ImageView imageView,
      @NonNull ExButton imageViewHelp, @NonNull LinearLayout layoutFirstName,
      @NonNull LinearLayout layoutLastName, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutPassword, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutUsername, @NonNull ScrollView scrollView,
      @NonNull ExTextView textVersion, @NonNull ExTextView textViewTermsConditions,
      @NonNull ExTextView tvFirstName, @NonNull ExTextView tvLastName,
      @NonNull ExTextView tvPassword, @NonNull ExTextView tvUsername) {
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
   * Returns the same root object on every call; when inflate was asked to attach, this is the view
   * that was added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the caller must
   * place getRoot() into a container or window itself.
   */
  @NonNull
  public static ActivityLoginMciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, only serves the inflater while it builds the tree; it is never attached
   * by the inflater itself, only by addView below and only when attachToParent is true.
   */
  @NonNull
  public static ActivityLoginMciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_login_mci, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all required children and then builds the binding; the root must be a RelativeLayout
   * that contains every listed id somewhere beneath it.
   */
  @NonNull
  public static ActivityLoginMciBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
      // still holds the id that failed and the later ids are never checked.
      id = R.id.bottomButtons;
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

      // The root itself is layoutMain, so it is cast rather than searched for, because
      // findChildViewById looks only below the root. A root that is not a RelativeLayout fails
      // here with ClassCastException, not with the missing-view error.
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

      // Reached only when all twenty-five lookups succeeded. The root is cast again and passed as
      // rootView, and layoutMain carries the same object.
      return new ActivityLoginMciBinding((RelativeLayout) rootView, bottomButtons, btnFaq, btnLogin,
          checkBoxFollowingHome, checkBoxGoingOnTrip, chkRememberMe, etFirstName, etLastName,
          etPassword, etUsername, fragmentContainer, imageView, imageViewHelp, layoutFirstName,
          layoutLastName, layoutMain, layoutPassword, layoutProgress, layoutUsername, scrollView,
          textVersion, textViewTermsConditions, tvFirstName, tvLastName, tvPassword, tvUsername);
    }
    // Turns the failing id into its full resource name. For example, if etPassword is absent, the
    // eight lookups before it succeed, id is R.id.etPassword, and the message ends in a name of
    // the form package:id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null in a
    // @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
