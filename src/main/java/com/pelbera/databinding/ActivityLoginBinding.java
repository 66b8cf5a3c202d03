/*
 * Binds the activity_login layout to typed view references. inflate builds the view tree and hands
 * its root to bind. bind fetches each required descendant by id and passes them, together with the
 * root, to the private constructor. The binding keeps only these references and exposes the root
 * through getRoot. If any view is absent, bind stops at the first one in lookup order and throws
 * with that id's resource name, so a returned binding never holds a null field.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExCheckBox;
import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. layoutMain is the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExButton btnLogin;

  /**
   * Typed as the platform Switch. bind's assignment fails with ClassCastException if the view at
   * this id is not a Switch or a subclass of it.
   */
  @NonNull
  public final Switch checkBoxFollowingHome;

  @NonNull
  public final Switch checkBoxGoingOnTrip;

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
  public final ExImageView gifImageview;

  @NonNull
  public final LinearLayout layoutFirstName;

  @NonNull
  public final LinearLayout layoutLastName;

  /**
   * Set by bind from the root itself rather than by an id lookup, so it equals rootView.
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
  public final ExTextView tvFirstName;

  @NonNull
  public final ExTextView tvLastName;

  @NonNull
  public final ExTextView tvPassword;

  @NonNull
  public final ExTextView tvTermConditions;

  @NonNull
  public final ExTextView tvUsername;

  /**
   * Called only from bind, once all twenty lookups and the root cast have succeeded. It stores
   * each argument in the field of the same name.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ExButton btnLogin,
      @NonNull Switch checkBoxFollowingHome, @NonNull Switch checkBoxGoingOnTrip,
      @NonNull ExCheckBox chkRememberMe, @NonNull ExEditText etFirstName,
      @NonNull ExEditText etLastName, @NonNull ExEditText etPassword, @NonNull ExEditText etUsername,
      @NonNull ExImageView gifImageview, @NonNull LinearLayout layoutFirstName,
      @NonNull LinearLayout layoutLastName, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutPassword, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutUsername, @NonNull ScrollView scrollView,
      @NonNull ExTextView tvFirstName, @NonNull ExTextView tvLastName,
      @NonNull ExTextView tvPassword, @NonNull ExTextView tvTermConditions,
      @NonNull ExTextView tvUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkBoxFollowingHome = checkBoxFollowingHome;
    this.checkBoxGoingOnTrip = checkBoxGoingOnTrip;
    this.chkRememberMe = chkRememberMe;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.gifImageview = gifImageview;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutMain = layoutMain;
    this.layoutPassword = layoutPassword;
    this.layoutProgress = layoutProgress;
    this.layoutUsername = layoutUsername;
    this.scrollView = scrollView;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPassword = tvPassword;
    this.tvTermConditions = tvTermConditions;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. With attaching held back, the
    // inflater returns the layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break jumps to the code after this block with id still set to the lookup that failed.
    // The return inside runs only when nothing is missing.
    missingId: {
      id = R.id.btnLogin;
      // Returns null when no descendant of the root has this id. A view of the wrong class throws
      // ClassCastException here instead of reaching the check below.
      ExButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkBoxFollowingHome;
      Switch checkBoxFollowingHome = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFollowingHome == null) {
        break missingId;
      }

      id = R.id.checkBoxGoingOnTrip;
      Switch checkBoxGoingOnTrip = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.gifImageview;
      ExImageView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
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

      // The root cannot be found by findChildViewById, which searches only below it, so it is cast
      // directly. A non-RelativeLayout root throws ClassCastException, and because id is not
      // updated for this step, it never appears in the missing-view message.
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

      id = R.id.tvTermConditions;
      ExTextView tvTermConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermConditions == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      ExTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // All twenty lookups returned views. The root is cast once more for rootView, and the same
      // object also goes in as layoutMain.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, checkBoxFollowingHome,
          checkBoxGoingOnTrip, chkRememberMe, etFirstName, etLastName, etPassword, etUsername,
          gifImageview, layoutFirstName, layoutLastName, layoutMain, layoutPassword, layoutProgress,
          layoutUsername, scrollView, tvFirstName, tvLastName, tvPassword, tvTermConditions,
          tvUsername);
    }
    // Only the first missing view is reported. For example, if etPassword is absent, the six
    // lookups before it succeed and the thirteen after it never run. The message then names
    // etPassword, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
