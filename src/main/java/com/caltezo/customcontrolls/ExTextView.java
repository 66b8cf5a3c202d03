/*
 * A text view that loads its typeface from the app's assets. When it is inflated from XML, outside
 * the layout editor, boolean style attributes choose bold, light, medium or regular through
 * setFont. setBold can switch to the bold font later. The constructor for code-built views only
 * stores a font name and loads no typeface.
 */
package com.caltezo.customcontrolls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltezo.R;

public class ExTextView extends AppCompatTextView {

    /**
     * Asset file name of the current typeface; setFont and setBold overwrite it.
     */
    private String fontName;

    /**
     * Only stores the name and applies no typeface. Every branch of setFont replaces this name, so
     * a name given here does not survive a later setFont call.
     */
    public ExTextView(Context ctx, String fontName) {
        super(ctx);
        this.fontName = fontName;
    }

    public ExTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExTextView);
        // The layout editor preview skips this block, so assets are only read on a device.
        if (!this.isInEditMode()) {
            setFont(context,
                    array.getBoolean(R.styleable.ExTextView_isBold, false),
                    array.getBoolean(R.styleable.ExTextView_isLight, false),
                    array.getBoolean(R.styleable.ExTextView_isMedium, false),
                    array.getBoolean(R.styleable.ExTextView_isGothic, false),
                    array.getBoolean(R.styleable.ExTextView_isItalic, false),
                    array.getBoolean(R.styleable.ExTextView_isItalicOblique, false));
            array.recycle();
        }
    }

    /**
     * Same result as setFont with isBold true: the bold asset plus the BOLD style.
     */
    public void setBold(Context ctx) {
        this.fontName = ctx.getString(R.string.font_bold);
        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + fontName);
        this.setTypeface(tf, Typeface.BOLD);
    }

    /**
     * The flags are checked in the order bold, light, medium, with regular as the fallback. The
     * first true flag wins, so bold and light both true gives bold.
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
            // The path is "fonts/" followed by the resource string, so the file must sit under
            // assets/fonts.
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
    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

}
