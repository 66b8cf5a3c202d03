/*
 * A radio button that picks its typeface from the app's assets according to boolean XML style
 * attributes, and that tells an optional listener about every change to its enabled state. When it
 * is built from a layout, the constructor reads the attributes and passes them to setFont, except
 * in the layout editor preview. setEnabled first lets the base class apply the new state and then
 * calls the listener.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.caltezo.R;
import com.caltezo.listeners.OnEnableListener;

public class ExRadioButton extends AppCompatRadioButton {

    /**
     * Asset file name of the typeface that setFont last applied.
     */
    private String fontName;
    private OnEnableListener enableListener;

    public ExRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Reads the attributes declared for ExRadioButton; a flag that is not set in XML reads as
        // false.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExRadioButton);
        // The layout editor preview skips this step, so typefaces are only loaded from assets on a
        // real device.
        if (!this.isInEditMode()) {
            setFont(context,
                    array.getBoolean(R.styleable.ExRadioButton_isBold, false),
                    array.getBoolean(R.styleable.ExRadioButton_isLight, false),
                    array.getBoolean(R.styleable.ExRadioButton_isMedium, false),
                    array.getBoolean(R.styleable.ExRadioButton_isGothic, false),
                    array.getBoolean(R.styleable.ExRadioButton_isItalic, false),
                    array.getBoolean(R.styleable.ExRadioButton_isItalicOblique, false));
        }
        // Returns the TypedArray to the shared pool, so it must not be read after this line.
        array.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The base class applies the state first, so a listener that calls isEnabled already sees
        // the new value.
        super.setEnabled(enabled);

        if(enableListener!=null){
            enableListener.onEnable(enabled);
        }
    }

    public void setOnEnableListner(OnEnableListener enableListener) {
        this.enableListener = enableListener;
    }

    /**
     * The first true flag in the order bold, light, medium decides the font, and regular is used
     * when none is set. For example, isBold false with isLight and isMedium both true loads the
     * light font. Bold also passes the BOLD style to setTypeface.
     */
    public void setFont(Context ctx,
                        boolean isBold,
                        boolean isLight,
                        boolean isMedium,
                        boolean isGothic,
                        boolean isItalic,
                        boolean isItalicOblique) {
        if (fontName == null || fontName.length() == 0) {
            fontName = ctx.getString(R.string.fontRegular);
        }

        if (isBold) {
            fontName = ctx.getString(R.string.font_bold);
            // The asset path is "fonts/" followed by the string resource, so that resource must
            // name a file under assets/fonts.
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + fontName);
            this.setTypeface(tf, Typeface.BOLD);
        } else if (isLight) {
            fontName = ctx.getString(R.string.font_light);
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + fontName);
            this.setTypeface(tf);
        } else if (isMedium) {
            fontName = ctx.getString(R.string.font_medium);
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + fontName);
            this.setTypeface(tf);
        } else {
            fontName = ctx.getString(R.string.fontRegular);
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + fontName);
            this.setTypeface(tf);
        }


    }
}
