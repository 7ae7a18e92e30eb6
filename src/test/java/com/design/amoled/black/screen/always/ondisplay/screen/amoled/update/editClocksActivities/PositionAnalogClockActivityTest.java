/*
 * Checks the screen that places and sizes the analog clock. Dragging moves the clock layout by the
 * finger's offset, and the seek bar sets a percentage that shrinks the clock. Back saves the
 * position to ScreenDimPref and ClockConstants and the size to PrefsManager. A second opening
 * restores the saved percentage, so pressing Back again leaves the stored size unchanged.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import constants.ClockConstants;
import prefs.PrefsManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PositionAnalogClockActivityTest {

    @Before
    public void setUp() {
        // Gives the preview a dial and a starting percentage of 30, so each opening begins from a
        // known state.
        ClockConstants.dialRes = R.drawable.dial_15;
        ClockConstants.analogPercentage = 30;
    }

    // Presses the view, moves the finger by (dx, dy) and lifts it, as a drag does.
    static void drag(View view, float dx, float dy) {
        // All three events share the down time t. Only the gap between the down and move points
        // matters, since the assertions compare the result against the start position plus dx and
        // dy.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void backStoresTheDraggedPositionAndTheChosenSize() {
        PositionAnalogClockActivity activity = Robolectric.buildActivity(PositionAnalogClockActivity.class).setup().get();
        // Runs the queued main-looper work, so the preview drawable and the layout position are in
        // place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.previewImage.getDrawable());
        float startX = activity.clockPosLayout.getX(), startY = activity.clockPosLayout.getY();

        drag(activity.clockPosLayout, -20, 30);
        int x = (int) activity.clockPosLayout.getX(), y = (int) activity.clockPosLayout.getY();
        assertEquals((int) startX - 20, x);
        assertEquals((int) startY + 30, y);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        seekBar.setProgress(65);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly to run
        // whatever the screen does at the end of a slide.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        int size = activity.clockSize;
        // At 65 % the clock size must have moved off _60sdp.
        assertNotEquals(activity.getResources().getDimensionPixelSize(R.dimen._60sdp), size);

        activity.findViewById(R.id.imgBack).performClick();

        SharedPreferences dim = activity.getSharedPreferences("ScreenDimPref", 0);
        assertEquals(x, dim.getInt("X", -1));
        assertEquals(y, dim.getInt("Y", -1));
        assertEquals(x, ClockConstants.analogX);
        assertEquals(y, ClockConstants.analogY);
        assertEquals(size, PrefsManager.getDialSize());
        // Back also fixes the preview size at _200sdp.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._200sdp), ClockConstants.analogPreviewSize);
        assertTrue(activity.isFinishing());

        // A second visit resumes the stored percentage, so Back keeps the stored size.
        PositionAnalogClockActivity again = Robolectric.buildActivity(PositionAnalogClockActivity.class).setup().get();
        // The new activity starts from the 65 stored on the first visit, not from setUp's 30.
        assertEquals(65, ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
        again.findViewById(R.id.imgBack).performClick();
        assertEquals(size, PrefsManager.getDialSize());
    }

    @Test
    public void sizeSliderShowsItsPercentageAndTakesLessOffTheDialTheHigherItGoes() {
        PositionAnalogClockActivity activity = Robolectric.buildActivity(PositionAnalogClockActivity.class).setup().get();
        SeekBar seekBar = activity.findViewById(R.id.seekBar);

        seekBar.setProgress(80);
        int at80 = activity.clockSize;
        seekBar.setProgress(40);

        // A higher percentage gives a smaller clock: 40 yields more than 80 did, and 100 yields 0.
        assertTrue(activity.clockSize > at80);
        assertEquals("40 %", ((android.widget.TextView) activity.findViewById(R.id.txtPercentage)).getText().toString());
        seekBar.setProgress(100);
        assertEquals(0, activity.clockSize);
    }
}
