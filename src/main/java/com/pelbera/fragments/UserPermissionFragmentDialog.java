/*
 * Yes/no dialog that shows a message passed as an argument and reports the choice as a boolean to
 * OnMessageDialogListener. When a listener is set, the button does not dismiss the dialog, so the
 * listener must close it. Without a listener, either button simply dismisses the dialog.
 */
package com.pelbera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.caltezo.customcontrolls.ExTextView;
import com.pelbera.R;

public class UserPermissionFragmentDialog extends DialogFragment   implements View.OnClickListener{

    /**
     * The argument holding the message that the dialog shows.
     */
    private static final String MESSAGE = "message";
    private UserPermissionFragmentDialog.OnMessageDialogListener mListener;

    public interface OnMessageDialogListener {
        void onMessageAction(boolean value);
    }

    public void setOnMessageDialogListener(UserPermissionFragmentDialog.OnMessageDialogListener onMessageDialogListener) {
        mListener = onMessageDialogListener;
    }

    /**
     * Static reference to the instance most recently created by newInstance.
     */
    static UserPermissionFragmentDialog fragment;

    public UserPermissionFragmentDialog() {
        // Required empty public constructor
    }

    /**
     * Create the dialog through this factory: setUi reads the message with requireArguments, which
     * throws when no arguments were set.
     */
    public static UserPermissionFragmentDialog newInstance(String message) {
        fragment = new UserPermissionFragmentDialog();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_permission, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUi();
        setListeners();
    }

    private void setUi() {
        ExTextView alertMessage = getView().findViewById(R.id.messageid);
        alertMessage.setText(requireArguments().getString(MESSAGE));
    }

    public void setListeners() {
        getView().findViewById(R.id.yesButton).setOnClickListener(this);
        getView().findViewById(R.id.noButton).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yesButton:
                // With a listener, the dialog stays open after the callback; dismissing it is up
                // to the listener.
                if (mListener != null) {
                    mListener.onMessageAction(true);
                } else {
                    this.dismiss();
                }
                break;
            case R.id.noButton:
                if (mListener != null) {
                    mListener.onMessageAction(false);
                } else {
                    this.dismiss();
                }
                break;
        }
    }
}
