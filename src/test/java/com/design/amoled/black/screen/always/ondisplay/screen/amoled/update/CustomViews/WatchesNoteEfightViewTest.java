/*
 * Checks that applyTypeface sets the hour and minute text views of the digital clock view to the
 * given size in raw pixels. It runs at xxhdpi, where density is 3, so a size scaled as dp or sp
 * would read 180 instead of 60.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.widget.TextView;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class WatchesNoteEfightViewTest {

    @Test
    public void hourAndMinuteTakeTheSizeInPixels() {
        WatchesNoteEfightView view = new WatchesNoteEfightView(RuntimeEnvironment.getApplication(), null);
        view.updateTime();
        view.applyTypeface(Typeface.DEFAULT, 60f, 0);

        assertEquals(60f, ((TextView) view.findViewById(R.id.digital_hour)).getTextSize(), 0.01f);
        assertEquals(60f, ((TextView) view.findViewById(R.id.txt_digital_min)).getTextSize(), 0.01f);
    }
}
