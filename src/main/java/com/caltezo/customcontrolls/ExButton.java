/*
 * Holds the typeface logic shared by the app's text controls: each constructor passes its XML
 * attributes to applyFont, which reads the ExTextView flags and sets one font from the app's
 * assets.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.caltezo.R;

/**
 * Button that takes its typeface from the same XML flags as ExTextView.
 */
public class ExButton extends AppCompatButton {

    public ExButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(this, attrs);
    }

    /**
     * Sets the typeface chosen by the ExTextView flags in attrs with ExTextView's precedence: bold
     * (plus the BOLD style), then light, then medium, else regular, loaded from "fonts/" in assets.
     * Nothing is loaded in the layout editor preview.
     */
    static void applyFont(TextView view, AttributeSet attrs) {
        if (view.isInEditMode()) {
            return;
        }
        Context ctx = view.getContext();
        TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.ExTextView);
        boolean isBold = array.getBoolean(R.styleable.ExTextView_isBold, false);
        // Only the first true flag counts, e.g. isLight and isMedium both set give the light font.
        int font = isBold ? R.string.font_bold
                : array.getBoolean(R.styleable.ExTextView_isLight, false) ? R.string.font_light
                : array.getBoolean(R.styleable.ExTextView_isMedium, false) ? R.string.font_medium
                : R.string.fontRegular;
        // The values are read before the array is recycled; it must not be used after this.
        array.recycle();
        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + ctx.getString(font));
        // The style is BOLD only with the isBold flag, so the light, medium and regular fonts are
        // drawn as they are.
        view.setTypeface(tf, isBold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
