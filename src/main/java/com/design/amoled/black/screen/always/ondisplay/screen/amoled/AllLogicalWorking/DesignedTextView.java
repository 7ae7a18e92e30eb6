/*
 * TextView that always draws its text in one font from the app's assets; the two shorter
 * constructors chain to the three-argument one, passing null attributes and style 0.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DesignedTextView extends TextView {

    private static Typeface mTypeface;

    public DesignedTextView(Context context) {
        this(context, null);
    }

    public DesignedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Kept static, so only the first instance reads the asset and every later one reuses the
        // same Typeface.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "titilliumweb_semibold.ttf");
        }
        setTypeface(mTypeface);
    }
}
