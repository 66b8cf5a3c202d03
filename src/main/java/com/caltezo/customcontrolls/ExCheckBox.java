/*
 * Check box whose constructor hands its XML attributes to ExButton.applyFont, so it gets the same
 * font choice as the other text controls.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box that takes its typeface from the same XML flags as ExTextView.
 */
public class ExCheckBox extends AppCompatCheckBox {

    public ExCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        ExButton.applyFont(this, attrs);
    }
}
