/*
 * Checks that SettingsStyleDigitalClock.set_fonts_list maps indices 0 to 2 to fonts loaded from
 * assets and index 3 to Typeface.MONOSPACE.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStyleDigitalClockTest {

    @Test
    public void fontIndexPicksTheAssetFontOrMonospace() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsStyleDigitalClock styles = new SettingsStyleDigitalClock();
        // The order matters: the asset at position i is the font expected for index i.
        String[] assets = {"AGENCYR.TTF", "DS-DIGII.TTF", "bugfast.otf"};
        for (int i = 0; i < assets.length; i++) {
            Typeface typeface = styles.set_fonts_list(context, i);
            assertNotSame(Typeface.MONOSPACE, typeface);
            // The test expects the shadow's family name to equal the asset file name used to build
            // the typeface.
            assertEquals(assets[i], shadowOf(typeface).getFontDescription().getFamilyName());
        }
        // Index 3 is the first past the asset list. assertSame requires the shared MONOSPACE
        // instance itself, not an equal typeface.
        assertSame(Typeface.MONOSPACE, styles.set_fonts_list(context, 3));
    }
}
