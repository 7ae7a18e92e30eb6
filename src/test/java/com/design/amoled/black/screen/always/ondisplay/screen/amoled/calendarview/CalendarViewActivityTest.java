/*
 * Checks that apply on CalendarViewActivity turns the picture clock and calendar view on and
 * clears the side, photo and emoji clocks. The test switches those three on first so each can be
 * seen to go off.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.calendarview;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.grantPermissions;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewActivityTest {

    @Test
    public void applyTurnsThePictureAndCalendarClockOn() {
        Application app = RuntimeEnvironment.getApplication();
        grantPermissions();
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(app);
        // All three are set true before the activity is built, and the assertions need each to end
        // false.
        prefs.setSideClock(true);
        prefs.setPhotoClock(true);
        prefs.setEmojiClock(true);

        CalendarViewActivity activity = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        // The same btn_apply_Picture id is used on the emoji clock screen.
        activity.findViewById(R.id.btn_apply_Picture).performClick();

        assertTrue(prefs.getPictureClock());
        assertTrue(prefs.getCalendarView());
        assertFalse(prefs.getSideClock());
        assertFalse(prefs.getPhotoClock());
        assertFalse(prefs.getEmojiClock());
    }
}
