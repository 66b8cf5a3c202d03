/*
 * Edit text whose constructor hands its XML attributes to ExButton.applyFont, so its font follows
 * the same flags and precedence.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that takes its typeface from the same XML flags as ExTextView.
 */
public class ExEditText extends AppCompatEditText {

    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ExButton.applyFont(this, attrs);
    }
}
