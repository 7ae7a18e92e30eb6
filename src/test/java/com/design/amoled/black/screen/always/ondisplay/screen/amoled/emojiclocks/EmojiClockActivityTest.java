/*
 * Checks that EmojiClockActivity shows the emoji stored in preferences, and that apply turns the
 * picture and emoji clocks on while clearing the side, photo and calendar clocks.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.emojiclocks;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.grantPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiClockActivityTest {

    @Test
    public void showsTheStoredEmojiAndApplyTurnsThePictureAndEmojiClockOn() {
        Application app = RuntimeEnvironment.getApplication();
        grantPermissions();
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(app);
        // Stored before the activity is built, so the activity must read it when it starts.
        prefs.setEmojiClockDrawable(R.drawable.emj_st5);
        prefs.setSideClock(true);
        prefs.setPhotoClock(true);
        // Each is set true here so that its false value afterwards shows apply cleared it.
        prefs.setCalendarView(true);

        EmojiClockActivity activity = Robolectric.buildActivity(EmojiClockActivity.class).setup().get();
        ImageView emoji = activity.findViewById(R.id.iv_emoji);
        // The drawable's shadow gives the resource id it was created from, so the check compares
        // ids rather than pixels.
        assertEquals(R.drawable.emj_st5, shadowOf(emoji.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.btn_apply_Picture).performClick();

        assertTrue(prefs.getPictureClock());
        assertTrue(prefs.getEmojiClock());
        assertFalse(prefs.getSideClock());
        assertFalse(prefs.getPhotoClock());
        assertFalse(prefs.getCalendarView());
    }
}
