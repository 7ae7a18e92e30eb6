package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The app's clock font loader: loads a font from the assets once; a missing or unknown name gives
 * the default typeface.
 */
public class FontLoader {
    /**
     * Static, so every instance shares one cache for the life of the process. A name that failed
     * to load caches the default and is never retried.
     */
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public Typeface getTypeface(Context context, String fontName) {
        if (fontName == null) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = cache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            cache.put(fontName, typeface);
        }
        return typeface;
    }
}
