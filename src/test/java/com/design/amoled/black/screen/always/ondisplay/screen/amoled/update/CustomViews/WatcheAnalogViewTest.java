/*
 * Renders the analog clock view offscreen into a bitmap and checks single pixels to prove that the
 * chosen dial and the hands are drawn and turned for the clock time. The system clock is pinned
 * first so that updateTime reads a known instant. The view is then measured, laid out and drawn
 * twice, once square and once wide, to show that the face scales to the shorter side and is
 * centred.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatcheAnalogViewTest {

    @Test
    public void drawsTheChosenDialWithHandsAtTheCurrentTime() {
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.JANUARY, 15, 9, 0, 30);
        // This must run before updateTime, which reads the current time; a running clock would
        // move the hands and break the pixel checks.
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());

        WatcheAnalogView view = new WatcheAnalogView(RuntimeEnvironment.getApplication(), null);
        view.loadDrawables(R.drawable.dial_15, R.drawable.clock_hour_hand, R.drawable.clock_minute_hand,
                R.drawable.clock_sec_needle);
        view.updateTime();
        // Calls the view's tick callback once by hand, with an argument of zero, so its state is
        // set before the first draw.
        view.ticker.onTick(0);
        // EXACTLY specs force a 200x200 size, so each probed point maps to a known part of the
        // face. For example, (70, 100) lies 30 px left of centre, on the hour hand.
        int exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        view.measure(exactly, exactly);
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // 9:00:30 - hour hand to the left, minute hand up, second hand down, dial_15 on the right.
        assertEquals(0xFFFFFFFF, bitmap.getPixel(70, 100));
        assertEquals(0xFFCFD8DC, bitmap.getPixel(100, 60));
        assertEquals(0xFF76FF03, bitmap.getPixel(100, 140));
        assertEquals(0xFFBF1313, bitmap.getPixel(150, 100));

        // A wide, short view: the face shrinks to the view's 100 px height and sits in its centre.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 100);
        Bitmap wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(wide));
        // A 100 px face centred in 300 px spans x 100 to 200. So x 190 lies on the dial's right
        // side, while x 60 is outside the face and stays transparent (0).
        assertEquals(0xFFBF1313, wide.getPixel(190, 50));
        assertEquals(0, wide.getPixel(60, 50));
    }
}
