/*
 * Adds nothing to AppCompatImageView; it keeps only the constructor used when the view is inflated
 * from XML.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the app's layouts.
 */
public class ExImageView extends AppCompatImageView {

    public ExImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
