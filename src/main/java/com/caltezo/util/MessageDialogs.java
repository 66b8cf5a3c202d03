/*
 * Builds each dialog with AlertDialog.Builder and shows it at once; each button calls the listener
 * with true or false, and the one shared instance keeps no state between calls.
 */
package com.caltezo.util;

import android.app.AlertDialog;
import android.content.Context;

import com.caltezo.listeners.IDialogListener;

/**
 * Shows the app's alert dialogs and reports the pressed button to an IDialogListener. Reached as
 * MessageDialogs.Companion.getInstance().
 */
public class MessageDialogs {

    public static final Companion Companion = new Companion();

    /**
     * Created when the class is loaded; Companion.getInstance only returns it.
     */
    private static final MessageDialogs instance = new MessageDialogs();

    /**
     * Holder of the shared instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public MessageDialogs getInstance() {
            return instance;
        }
    }

    private MessageDialogs() {
    }

    /**
     * A message without title and a single OK button, which calls onClickOk(true).
     */
    public void showDialog(Context context, String message, IDialogListener listener) {
        showDialog(context, null, message, listener);
    }

    /**
     * A titled message with a single OK button, which calls onClickOk(true).
     */
    public void showDialog(Context context, String title, String message, IDialogListener listener) {
        // A null title leaves out the title row. The listener must not be null, as the button
        // calls it unchecked; leaving the dialog with back or a tap outside it does not call the
        // listener at all.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onClickOk(true))
                .show();
    }

    /**
     * A titled message with two buttons of the given texts; the positive one calls
     * onClickOk(true), the negative one onClickOk(false).
     */
    public void showDialog(Context context, String title, String message, String positiveText,
                           String negativeText, IDialogListener listener) {
        // The context must be one that can show a window, such as an activity.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> listener.onClickOk(true))
                .setNegativeButton(negativeText, (dialog, which) -> listener.onClickOk(false))
                .show();
    }
}
