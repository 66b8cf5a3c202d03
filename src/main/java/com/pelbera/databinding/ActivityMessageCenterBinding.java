/*
 * Binds the activity_message_center layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which collects seven required children by id and hands them to the
 * private constructor. The root also serves as activityMessangeCenter, so that field and getRoot
 * return one object. A child missing from the tree stops bind at the first gap and raises a
 * NullPointerException naming its id, so a returned binding has every field set.
 */
package com.pelbera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExListView;
import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root view itself rather than by a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout activityMessangeCenter;

  @NonNull
  public final ExImageView buttonSend;

  @NonNull
  public final RelativeLayout chatWritingView;

  @NonNull
  public final ExEditText editTextMessageText;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ExListView listViewMessages;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ExTextView viewSendMessageToAdmin;

  /**
   * Private, so only bind creates instances; it stores the arguments without checking them.
   */
  private ActivityMessageCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMessangeCenter, @NonNull ExImageView buttonSend,
      @NonNull RelativeLayout chatWritingView, @NonNull ExEditText editTextMessageText,
      @NonNull RelativeLayout layoutProgress, @NonNull ExListView listViewMessages,
      @NonNull RelativeLayout relativeLayout3, @NonNull ExTextView viewSendMessageToAdmin) {
    this.rootView = rootView;
    this.activityMessangeCenter = activityMessangeCenter;
    this.buttonSend = buttonSend;
    this.chatWritingView = chatWritingView;
    this.editTextMessageText = editTextMessageText;
    this.layoutProgress = layoutProgress;
    this.listViewMessages = listViewMessages;
    this.relativeLayout3 = relativeLayout3;
    this.viewSendMessageToAdmin = viewSendMessageToAdmin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root, not the parent.
    // Attaching, if asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root that is not a RelativeLayout fails at once with
   * ClassCastException. The seven children are then searched below the root in declaration order.
   */
  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    RelativeLayout activityMessangeCenter = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      // For example, with no listViewMessages the first four lookups succeed and the error names
      // listViewMessages.
      id = R.id.buttonSend;
      ExImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chatWritingView;
      RelativeLayout chatWritingView = ViewBindings.findChildViewById(rootView, id);
      if (chatWritingView == null) {
        break missingId;
      }

      id = R.id.editTextMessageText;
      ExEditText editTextMessageText = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessageText == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.listViewMessages;
      ExListView listViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (listViewMessages == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.viewSendMessageToAdmin;
      ExTextView viewSendMessageToAdmin = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMessageToAdmin == null) {
        break missingId;
      }

      return new ActivityMessageCenterBinding((RelativeLayout) rootView, activityMessangeCenter,
          buttonSend, chatWritingView, editTextMessageText, layoutProgress, listViewMessages,
          relativeLayout3, viewSendMessageToAdmin);
    }
    // getResourceName gives the full package:id/name form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
