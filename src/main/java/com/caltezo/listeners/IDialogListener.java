/*
 * Callback for a dialog's answer, passing whether that answer was positive.
 */
package com.caltezo.listeners;

public interface IDialogListener {

     void onClickOk(boolean isPositive);
}
