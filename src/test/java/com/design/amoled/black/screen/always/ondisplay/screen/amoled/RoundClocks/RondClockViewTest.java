/*
 * Renders RondClockView into a 200 by 200 bitmap at a fixed time and checks pixel colours where
 * each hand and the dial should fall. The time is set through SystemClock before the view is
 * built. Measure, layout and draw are called by hand because the view is never attached to a
 * window.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RondClockViewTest {

    @Test
    public void handsPointToTheCurrentTime() {
        Calendar at = Calendar.getInstance();
        // Hour 9, minute 0, second 30 on the 24-hour field, in local time.
        at.set(2024, Calendar.JANUARY, 15, 9, 0, 30);
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());

        RondClockView view = new RondClockView(RuntimeEnvironment.getApplication(), null);
        view.setClock_drawables(R.drawable.flat_analog_simple_clock, R.drawable.flat_analog_simple_hour,
                R.drawable.flat_analog_simple_minute, R.drawable.flat_analog_simple_sec);
        // EXACTLY 200 fixes the measured size, which puts the centre at (100, 100).
        int exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        view.measure(exactly, exactly);
        view.layout(0, 0, 200, 200);
        // ARGB_8888 keeps full colour, so getPixel can be compared against exact 0xAARRGGBB
        // values.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The sample points below sit 30 px left, 40 px up, 40 px down and 50 px right of the
        // centre at (100, 100).
        view.draw(new Canvas(bitmap));

        // 9:00:30 - hour hand to the left, minute hand up, second hand down, dial on the right.
        assertEquals(0xFFFFFFFF, bitmap.getPixel(70, 100));
        assertEquals(0xFFB3E5FC, bitmap.getPixel(100, 60));
        assertEquals(0xFFFF9800, bitmap.getPixel(100, 140));
        assertEquals(0xFF546E7A, bitmap.getPixel(150, 100));
    }
}
