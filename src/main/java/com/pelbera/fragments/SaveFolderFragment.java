/*
 * Non-cancelable dialog that asks for a folder name and reports the result through
 * OnSaveFolderListener. OK accepts only text that is not blank after trimming; otherwise the field
 * shows an error and the dialog stays open. Cancel reports an empty string with isCancel set.
 * Whether the keyboard is forced visible is stored statically by newInstance.
 */
package com.pelbera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.util.Utils;
import com.pelbera.R;

public class SaveFolderFragment extends BaseDialogFragment {
    private OnSaveFolderListener onSaveFolderListener;
    /**
     * Static, so the value from the most recent newInstance call applies to every instance of this
     * dialog.
     */
    private static boolean showKeyboard;


    public static SaveFolderFragment newInstance(boolean keyboardVisibility) {
        SaveFolderFragment.showKeyboard = keyboardVisibility;
        return new SaveFolderFragment();
    }

    public SaveFolderFragment() {

    }

    public ExEditText viewEditFolderName = null;

    public ExEditText getViewEditFolderName() {
        return viewEditFolderName;
    }

    public void setUI() {
        viewEditFolderName = getView().findViewById(R.id.viewEditFolderName);
        // Clears the field each time the view is created, so earlier input is not shown again.
        viewEditFolderName.setText("");
        if (showKeyboard) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            Utils.getInstance().showKeyboard(getActivity());
        }
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is toggled and focus requested whether or not showKeyboard is set; the
        // flag only adds the always-visible window mode.
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        viewEditFolderName.requestFocus();
    }

    public void setListeners() {
        getView().findViewById(R.id.buttonOK).setOnClickListener(this);
        getView().findViewById(R.id.buttonCancel).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Back presses and outside taps do not close the dialog, so the dialog closes through its
        // two buttons.
        setCancelable(false);
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_order_folder_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI();
        setListeners();
    }

    public void onButtonPressed(String input, boolean isCancel) {
        // Without a listener the result is dropped, but both buttons still dismiss the dialog.
        if (onSaveFolderListener != null) {
            onSaveFolderListener.onSaveFolderName(input, isCancel);
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.buttonCancel:
                onButtonPressed("", true);
                this.dismiss();
                break;

            case R.id.buttonOK: {
                ExEditText viewEdit = getView().findViewById(R.id.viewEditFolderName);
                if (TextUtils.isEmpty(viewEdit.getText().toString().trim())) {
                    viewEdit.setError("Please enter Folder Name.");
                    break;
                }
                // Only the check uses the trimmed text; the listener gets the text as typed,
                // including surrounding spaces.
                onButtonPressed(viewEdit.getText().toString(), false);
                this.dismiss();
            }
        }
    }

    public interface OnSaveFolderListener {
        void onSaveFolderName(String text, boolean isCancel);
    }

    public void setOnSaveFolderListener(OnSaveFolderListener onSaveFolderListener) {
        this.onSaveFolderListener = onSaveFolderListener;
    }
}
