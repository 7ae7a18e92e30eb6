/*
 * TextView that always draws its text in one bold font from the app's assets; the two shorter
 * constructors chain to the three-argument one, passing null attributes and style 0.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DesignedTextViewBold extends TextView {

    private static Typeface mTypeface;

    public DesignedTextViewBold(Context context) {
        this(context, null);
    }

    public DesignedTextViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignedTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Kept static, so only the first instance reads the asset and every later one reuses the
        // same Typeface.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");
        }
        setTypeface(mTypeface);
    }
}
