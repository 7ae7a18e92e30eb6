/*
 * Maps a font index to a Typeface: positions 0 to 2 load bundled font files from the app's assets.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting;

import android.content.Context;
import android.graphics.Typeface;

public class SettingsStyleDigitalClock {
    public Typeface set_fonts_list(Context context, int position) {
        if (position == 0) {
            return Typeface.createFromAsset(context.getAssets(), "AGENCYR.TTF");
        } else if (position == 1) {
            return Typeface.createFromAsset(context.getAssets(), "DS-DIGII.TTF");
        } else if (position == 2) {
            return Typeface.createFromAsset(context.getAssets(), "bugfast.otf");
        } else {
            // Reached for any position other than 0, 1 or 2, negatives included.
            return Typeface.MONOSPACE;
        }
    }
}
