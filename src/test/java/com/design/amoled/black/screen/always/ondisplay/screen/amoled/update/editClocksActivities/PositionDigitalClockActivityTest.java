/*
 * Checks that the digital clock position screen shows the view for the chosen style and saves
 * where the clock was dragged. The static ClockConstants style and texture are set before the
 * activity is built, so that setup sees them. The drag helper comes from
 * PositionAnalogClockActivityTest. After the drag, pressing back must write the offset and the
 * positioned flag and finish the screen.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import constants.ClockConstants;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class PositionDigitalClockActivityTest {

    @Test
    public void showsTheChosenStyleAndBackStoresTheDraggedPosition() {
        ClockConstants.clockType = "no8";
        ClockConstants.textureIndex = 2;
        PositionDigitalClockActivity activity = Robolectric.buildActivity(PositionDigitalClockActivity.class).setup().get();
        // Runs the main-looper work queued during setup so the visibilities are final before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.eightClock.getVisibility());
        assertEquals(View.GONE, activity.digitalClock.getVisibility());
        float startX = activity.clockPosLayout.getX(), startY = activity.clockPosLayout.getY();

        PositionAnalogClockActivityTest.drag(activity.clockPosLayout, 15, -25);
        activity.findViewById(R.id.imgBack).performClick();

        // The cast applies to startX before the add, so a start of 100.7 gives 100 + 15 = 115.
        assertEquals((int) startX + 15, ClockConstants.digiX);
        assertEquals((int) startY - 25, ClockConstants.digiY);
        assertTrue(PrefsManager.isDigitalPositioned());
        assertTrue(activity.isFinishing());
    }
}
